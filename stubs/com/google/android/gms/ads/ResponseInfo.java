// Stand-in for Google Mobile Ads: describes a fill; the stand-in's fills come from the AdMob network without mediation.
package com.google.android.gms.ads;

import com.google.ads.mediation.admob.AdMobAdapter;

public final class ResponseInfo {
    private final AdapterResponseInfo loadedAdapterResponseInfo = new AdapterResponseInfo("AdMob Network");

    public String getMediationAdapterClassName() {
        return AdMobAdapter.class.getName();
    }

    public AdapterResponseInfo getLoadedAdapterResponseInfo() {
        return loadedAdapterResponseInfo;
    }
}
