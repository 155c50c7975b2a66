// Stand-in for ironSource SDK internals: a native ad adapter.
package com.ironsource;

import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData;
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder;

public class en {
    public static void P(en self, AdapterNativeAdData data, AdapterNativeAdViewBinder binder) {
    }
}
