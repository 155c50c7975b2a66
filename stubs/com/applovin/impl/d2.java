// Stand-in for AppLovin SDK internals: a list section.
package com.applovin.impl;

public class d2 {
}
