// Stand-in for AppLovin SDK internals: an ad result.
package com.applovin.impl;

public class q0_2 {
}
