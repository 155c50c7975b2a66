// Stand-in for AppLovin SDK internals: a postback task.
package com.applovin.impl;

import com.applovin.sdk.AppLovinPostbackListener;

public class x7 {
    public static void f(x7 self, com.applovin.impl.sdk.network.e_2 request, AppLovinPostbackListener listener) {
    }
}
