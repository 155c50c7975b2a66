// Stand-in for AppLovin SDK internals: the postback service.
package com.applovin.impl.sdk.network;

import com.applovin.sdk.AppLovinPostbackListener;

public class b_2 {
    public static void e(b_2 self, d_2 request, AppLovinPostbackListener listener) {
    }
}
