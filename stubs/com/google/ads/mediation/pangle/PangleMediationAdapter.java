// Stand-in for the Google Mobile Ads Pangle adapter: its log tag.
package com.google.ads.mediation.pangle;

public final class PangleMediationAdapter {
    public static final String TAG = PangleMediationAdapter.class.getSimpleName();
}
