/*
 * Handles interstitial load results in one of two modes, fixed by which constructor is used. The
 * (manager, callback, context) form sets mode 0, which hands the ad straight to
 * callback.onInterstitialLoad and reports failures before advancing. The (manager, context,
 * RunnableAdCallback) form sets mode 1, which closes the splash dialog on failure and passes a
 * loaded ad to DelayedAdTask after 800 ms.
 */
package ads2;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import paid.NativeAdCallback;
import util.DelayedAdTask;
import callbacks.AdEventCallback;
import app.ads.RunnableAdCallback;

/**
 * InterstitialAdLoadCallback whose behavior is selected by {@code mode}.
 */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final AdManager manager;
    public final AdEventCallback callback;
    public final Context context;
    public final int mode;

    public InterstitialLoadCallback(AdManager manager, AdEventCallback callback, Context context) {
        this.mode = 0;
        this.manager = manager;
        this.callback = callback;
        this.context = context;
    }

    public InterstitialLoadCallback(AdManager manager, Context context, RunnableAdCallback callback) {
        this.mode = 1;
        this.manager = manager;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (mode) {
            case 0:
                Log.i("Demo-Ads", loadAdError.getMessage());
                if (callback != null) {
                    callback.onAdFailedToLoad(loadAdError);
                    // Mode 0 reports the failure before onNextAction, the reverse of mode 1's
                    // order.
                    callback.onNextAction();
                }
                break;
            case 1:
                Log.i("Demo-Ads", loadAdError.getMessage());
                Log.e("intersial", "==> onAdFailedToLoad");
                if (manager.splashDialog != null) {
                    manager.splashDialog.dismiss();
                }
                // Next action is skipped while a rewarded load is in progress.
                if (!manager.rewardedLoading && callback != null) {
                    callback.onNextAction();
                }
                // The failure is reported even when an ongoing rewarded load held back the advance
                // above.
                if (callback != null) {
                    callback.onAdFailedToLoad(loadAdError);
                }
                break;
        }
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        switch (mode) {
            case 0:
                if (callback != null) {
                    // The callback receives the ad before its paid-event and full-screen listeners
                    // are attached.
                    callback.onInterstitialLoad(interstitialAd);
                }
                // Mode 0 passes 3 and 1 to these listeners, where mode 1 passes 4 and 2.
                interstitialAd.setOnPaidEventListener(new NativeAdCallback(this, interstitialAd, context, 3));
                interstitialAd.setFullScreenContentCallback(new FullScreenEventListener(1, this, interstitialAd));
                break;
            case 1:
                Log.e("intersial", "==> onAdLoaded");
                interstitialAd.setOnPaidEventListener(new NativeAdCallback(this, interstitialAd, context, 4));
                interstitialAd.setFullScreenContentCallback(new FullScreenEventListener(2, this, interstitialAd));
                new Handler().postDelayed(
                        new DelayedAdTask(this, context, (RunnableAdCallback) callback, interstitialAd, 4),
                        800);
                break;
        }
    }
}
