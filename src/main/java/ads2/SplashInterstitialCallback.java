/*
 * Makes the first attempt of the splash interstitial flow. On failure it loads the same ad unit
 * again through the manager, with an AlternateAdCallback in mode 1 handling that second result. On
 * success it stores the ad on the manager and shows it or reports it ready, subject to the
 * adsEnabled and interstitialLoading flags that DelayedShowTask sets.
 */
package ads2;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import callbacks.AdEventCallback;
import app.state.ShowTarget;

public final class SplashInterstitialCallback extends AdEventCallback {
    public final AdManager manager;
    public final boolean shouldShow;
    public final Context context;
    public final AdEventCallback callback;
    public final String adUnitId;

    public SplashInterstitialCallback(AdEventCallback callback,
                               AdManager manager, Context context, String adUnitId) {
        super(6);
        // Primary splash interstitial; on failure, retries once through AlternateAdCallback
        this.manager = manager;
        // This is always false, so any loaded ad this callback acts on ends in callback.onAdReady.
        this.shouldShow = false;
        this.context = context;
        this.callback = callback;
        this.adUnitId = adUnitId;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.e("Demo-Ads", "loadSplashInterstitialAdsAlterntive high ==> onAdFailedToLoad");
        // Single level of fallback for interstitial splash ad
        AlternateAdCallback alternate = new AlternateAdCallback(this, 1);
        // The alternate keeps this object as its parent and reads manager, callback, context and
        // shouldShow from it.
        manager.loadInterstitialAd(context, adUnitId, alternate);
    }

    @Override
    public void onAdFailedToShow(AdError adError) {
        Log.e("Demo-Ads", "loadSplashInterstitialAdsAlterntive high ==> onAdFailedToShow");
        if (callback != null) {
            callback.onNextAction();
            callback.onAdFailedToShow(adError);
        }
    }

    @Override
    public void onInterstitialLoad(InterstitialAd interstitialAd) {
        Log.e("Demo-Ads", "loadSplashInterstitialAdsAlterntive high ==> onInterstitialLoad");
        // adsEnabled means DelayedShowTask's deadline already settled the flow, so a late ad is
        // neither stored nor used.
        if (manager.adsEnabled) return;
        if (interstitialAd == null) return;
        manager.interstitialAd = interstitialAd;
        // Until DelayedShowTask mode 0 sets interstitialLoading, the ad is only stored, for that
        // task to find.
        if (!manager.interstitialLoading) return;
        if (shouldShow) {
            manager.showSplashAd((ShowTarget) context, callback);
        } else {
            callback.onAdReady();
        }
    }
}
