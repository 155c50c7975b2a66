package adapter;

import com.google.android.gms.ads.FullScreenContentCallback;

import listener.AdLoadedListener;

/**
 * State of an interstitial loaded for a mediation adapter: its listener, its full-screen callback,
 * the loaded ad and who to tell once it is loaded.
 */
public final class AdLoadHolder {
    /**
     * All four fields start null, and this class assigns none of them itself.
     */
    public AdLoadedListener adListener;
    public FullScreenContentCallback fullScreenContentCallback;
    public InterstitialAdWrapper adWrapper;
    public AdLoadedListener loadedListener;
}
