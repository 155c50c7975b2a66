// Stand-in for AppLovin SDK internals: an ad loader.
package com.applovin.impl;

import java.util.List;

public class a1_2 {
    public static void a(a1_2 self, List<?> adTypes, s.q_2 listener) {
    }

    public static void c(a1_2 self, com.applovin.impl.sdk.ad.b_2 ad, s.q_2 listener) {
    }
}
