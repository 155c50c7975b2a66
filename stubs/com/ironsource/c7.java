// Stand-in for ironSource SDK internals: an impressions reporter.
package com.ironsource;

public class c7 {
    public static void b(c7 self, rj callback, vg level) {
    }
}
