// Stand-in for the Google Mobile Ads Vungle adapter: its log tag.
package com.google.ads.mediation.vungle;

public final class VungleMediationAdapter {
    public static final String TAG = VungleMediationAdapter.class.getSimpleName();
}
