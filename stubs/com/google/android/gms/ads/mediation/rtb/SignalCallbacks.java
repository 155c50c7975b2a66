// Stand-in for Google Mobile Ads mediation: an adapter hands back its bidding signals.
package com.google.android.gms.ads.mediation.rtb;

public interface SignalCallbacks {
    void onSuccess(String signals);
}
