// Stand-in for AppLovin SDK internals: the MAX full-screen ad implementation.
package com.applovin.impl.mediation.ads;

import com.applovin.mediation.MaxError;

public class MaxFullscreenAdImpl {
    public static class b_2 {
        public static void a(b_2 self, String adUnitId, MaxError error) {
        }
    }
}
