// Stand-in for AppLovin SDK internals: receives settings updates and ad results.
package com.applovin.impl.sdk;

import com.applovin.impl.s_2;

public class d_2 {
    public interface a_2 {
        void a(com.applovin.impl.sdk.ad.b_2 ad, String str);
    }

    public static void a(d_2 self, c_2.a_2 update) {
    }

    public static void d(d_2 self, a_2 listener, c_2.a_2 update, s_2 context, com.applovin.impl.sdk.ad.b_2 ad, String str) {
    }
}
