// Stand-in for AppLovin SDK internals: the initializer.
package com.applovin.impl;

public class d5_2 {
    public static void e(d5_2 self, r4_2 config, q4_2.a_2 listener) {
    }
}
