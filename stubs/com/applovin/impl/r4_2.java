// Stand-in for AppLovin SDK internals: an initialization config.
package com.applovin.impl;

public class r4_2 {
}
