/*
 * Checks, when run, whether the manager already holds a splash interstitial, then shows it or
 * reports it ready. Mode 0 waits on a pending load: with no ad it sets interstitialLoading so the
 * load callbacks settle the flow once the ad arrives. Any other mode is a final deadline: it sets
 * adsEnabled so later load results are ignored, and it advances with onNextAction when no ad is
 * present.
 */
package ads2;

import android.content.Context;

import callbacks.AdEventCallback;
import app.state.ShowTarget;

public final class DelayedShowTask implements Runnable {
    public final AdManager manager;
    public final boolean shouldShow;
    public final Context context;
    public final AdEventCallback callback;
    public final int mode;

    public DelayedShowTask(AdManager manager, Context context, AdEventCallback callback, int mode) {
        this.mode = mode;
        this.manager = manager;
        // shouldShow is always false here, so a present ad leads to callback.onAdReady rather than
        // showSplashAd.
        this.shouldShow = false;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                if (manager.interstitialAd != null) {
                    if (shouldShow) {
                        manager.showSplashAd((ShowTarget) context, callback);
                    } else {
                        callback.onAdReady();
                    }
                } else {
                    // From here SplashInterstitialCallback and AlternateAdCallback mode 1 take
                    // over, acting on a newly stored ad only while this flag is true.
                    manager.interstitialLoading = true;
                }
                break;
            default:
                AdManager m = manager;
                // This is set first, so load results that arrive later are dropped by the
                // callbacks' adsEnabled checks.
                m.adsEnabled = true;
                if (m.interstitialAd != null) {
                    if (this.shouldShow) {
                        m.showSplashAd((ShowTarget) context, callback);
                    } else {
                        callback.onAdReady();
                    }
                } else {
                    if (callback != null) {
                        callback.onNextAction();
                    }
                }
                break;
        }
    }
}
