// Stand-in for AppLovin SDK internals: an ad load context.
package com.applovin.impl;

public class s_2 {
}
