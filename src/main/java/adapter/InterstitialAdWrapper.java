package adapter;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Holds the interstitial a mediation adapter loaded, until it is shown.
 */
public final class InterstitialAdWrapper {
    /**
     * Starts null, and nothing in this class assigns it.
     */
    public InterstitialAd interstitialAd;
}
