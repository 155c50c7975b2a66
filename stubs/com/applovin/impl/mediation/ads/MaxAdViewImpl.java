// Stand-in for AppLovin SDK internals: the MAX banner implementation.
package com.applovin.impl.mediation.ads;

public class MaxAdViewImpl {
    public static void m(MaxAdViewImpl self, a_2.a_3 adInfo, com.applovin.impl.mediation.d_2.b_2 listener) {
    }
}
