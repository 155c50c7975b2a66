/*
 * Handles the second attempt that a parent callback makes after its first load fails, and mode
 * picks the parent type. Mode 0 serves PriorityAdCallback's native fallback and passes the result
 * or failure to that parent's callback. Any other mode serves SplashInterstitialCallback: it
 * stores a loaded interstitial on the AdManager or ends the splash flow. That path works alongside
 * DelayedShowTask through the manager's adsEnabled and interstitialLoading flags.
 */
package ads2;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import callbacks.AdEventCallback;
import app.state.ShowTarget;
import model.AdResult;

public final class AlternateAdCallback extends AdEventCallback {
    public final AdEventCallback parent;
    public final int mode;

    public AlternateAdCallback(AdEventCallback parent, int mode) {
        super(6);
        this.mode = mode;
        this.parent = parent;
    }

    @Override
    public void onNativeAdLoaded(AdResult adResult) {
        // Only mode 0 handles native results; in any other mode the event is dropped.
        switch (mode) {
            case 0:
                Log.d("Demo-Ads", "onNativeAdLoaded: loadAdNativeLanguageAlternate normal");
                ((PriorityAdCallback) parent).callback.onNativeAdLoaded(adResult);
                break;
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (mode) {
            case 0:
                Log.e("Demo-Ads", "onAdFailedToLoad: loadAdNativeLanguageAlternate normal - " + loadAdError.getMessage());
                ((PriorityAdCallback) parent).callback.onAdFailedToLoad(loadAdError);
                break;
            default:
                Log.e("Demo-Ads", "loadSplashInterstitialAdsAlterntive normal ==> onAdFailedToLoad");
                SplashInterstitialCallback splash = (SplashInterstitialCallback) parent;
                // DelayedShowTask sets adsEnabled in its nonzero mode, and that task already
                // settles the flow, so a failure that arrives afterwards is ignored.
                if (splash.manager.adsEnabled) return;
                if (splash.callback != null) {
                    splash.callback.onNextAction();
                    // Removing the pending onStartRunnable keeps it from running after
                    // onNextAction has already advanced the flow.
                    if (splash.manager.onStartHandler != null && splash.manager.onStartRunnable != null) {
                        splash.manager.onStartHandler.removeCallbacks(splash.manager.onStartRunnable);
                    }
                    splash.callback.onAdFailedToLoad(loadAdError);
                }
                break;
        }
    }

    @Override
    public void onInterstitialLoad(InterstitialAd interstitialAd) {
        switch (mode) {
            case 1:
                Log.e("Demo-Ads", "loadSplashInterstitialAdsAlterntive normal ==> onAdFailedToLoad");
                SplashInterstitialCallback or = (SplashInterstitialCallback) parent;
                // As with failures, results after adsEnabled is set are dropped, and a null ad is
                // ignored.
                if (or.manager.adsEnabled || interstitialAd == null) return;
                or.manager.interstitialAd = interstitialAd;
                // DelayedShowTask mode 0 sets interstitialLoading only when its check found no ad;
                // if that check has not run yet, the stored ad waits for it, otherwise this
                // callback settles the flow.
                if (!or.manager.interstitialLoading) return;
                // SplashInterstitialCallback's constructor fixes shouldShow to false, so this path
                // ends in onAdReady.
                if (or.shouldShow) {
                    or.manager.showSplashAd((ShowTarget) or.context, or.callback);
                } else {
                    or.callback.onAdReady();
                }
                break;
        }
    }

    @Override
    public void onAdFailedToShow(AdError adError) {
        switch (mode) {
            case 1:
                Log.e("Demo-Ads", "loadSplashInterstitialAdsAlterntive normal ==> onAdFailedToShow");
                SplashInterstitialCallback param = (SplashInterstitialCallback) parent;
                if (param.callback != null) {
                    param.callback.onNextAction();
                    param.callback.onAdFailedToShow(adError);
                }
                break;
        }
    }

}
