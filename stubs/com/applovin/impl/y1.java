// Stand-in for AppLovin SDK internals: an ad type.
package com.applovin.impl;

public class y1 {
}
