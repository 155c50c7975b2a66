// Stand-in for Google Mobile Ads mediation: an adapter reports the end of its initialization.
package com.google.android.gms.ads.mediation;

public interface InitializationCompleteCallback {
    void onInitializationSucceeded();

    void onInitializationFailed(String error);
}
