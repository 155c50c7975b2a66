// Stand-in for AppLovin SDK internals: an ad response value.
package com.applovin.impl;

public class v4_2 {
}
