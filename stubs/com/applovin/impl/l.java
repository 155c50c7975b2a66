// Stand-in for AppLovin SDK internals: a list adapter.
package com.applovin.impl;

public class l {
}
