package mediation;

import com.google.android.gms.ads.FullScreenContentCallback;

import adapter.InterstitialAdWrapper;
import listener.AdLoadedListener;

/**
 * State of an interstitial loaded for the second mediation adapter; same shape as AdLoadHolder.
 */
public final class InterstitialLoadHolder {
    /**
     * All four fields start null and are filled in after construction.
     */
    public AdLoadedListener adListener;
    public FullScreenContentCallback fullScreenContentCallback;
    public InterstitialAdWrapper adWrapper;
    public AdLoadedListener loadedListener;
}
