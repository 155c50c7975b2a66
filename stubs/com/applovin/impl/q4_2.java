// Stand-in for AppLovin SDK internals: initialization listeners.
package com.applovin.impl;

public class q4_2 {
    public static class a_2 {
    }
}
