package util;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import callbacks.AdEventCallback;

/**
 * Shows a loaded interstitial once the loading dialog has been up a moment (kind 4 the back ad,
 * 5 the high-floor ad, 6 its fallback). The full-screen callback its loader set reports the close
 * or the failure to the callback.
 */
public final class DelayedAdTask implements Runnable {
    public final Object owner;
    public final Context context;
    public final AdEventCallback callback;
    /**
     * Must already be loaded; close and failure reach the callback through the full-screen
     * callback the loader set.
     */
    public final InterstitialAd interstitialAd;
    public final int kind;

    public DelayedAdTask(Object owner, Context context, AdEventCallback callback, InterstitialAd interstitialAd, int kind) {
        this.owner = owner;
        this.context = context;
        this.callback = callback;
        this.interstitialAd = interstitialAd;
        this.kind = kind;
    }

    @Override
    public void run() {
        // context must be an Activity, or the cast throws; show needs an Activity to display the
        // ad.
        interstitialAd.show((Activity) context);
    }
}
