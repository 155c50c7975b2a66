// Stand-in for the ironSource SDK: native ad data.
package com.ironsource.mediationsdk.ads.nativead;

public class AdapterNativeAdData {
}
