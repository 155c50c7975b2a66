// Stand-in for AppLovin SDK internals: the ad service.
package com.applovin.impl.sdk;

import com.applovin.impl.s_2;
import com.applovin.sdk.AppLovinAdLoadListener;

import org.json.JSONObject;

public class AppLovinAdServiceImpl {
    public static void e(AppLovinAdServiceImpl self, AppLovinAdLoadListener listener, JSONObject json, s_2 context, com.applovin.impl.sdk.ad.b_2 ad) {
    }
}
