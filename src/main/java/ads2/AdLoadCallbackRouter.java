/*
 * Routes interstitial load results to one of three holder types, chosen by mode: 0 reads target as
 * a HighFloorLoadCallback whose high-floor request already failed, 1 as an AdLoadHolder, and any
 * other value as an InterstitialLoadHolder. Mode 1 and the default mode store the loaded ad in the
 * holder's wrapper and notify its listeners. Mode 0 attaches paid-event and full-screen listeners
 * and hands the ad on after 800 ms.
 */
package ads2;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import paid.NativeAdCallback;
import util.DelayedAdTask;
import listener.AdLoadedListener;
import adapter.AdLoadHolder;
import mediation.InterstitialLoadHolder;

public final class AdLoadCallbackRouter extends InterstitialAdLoadCallback {
    /**
     * Each callback casts this according to mode, so a target of the wrong type fails with
     * ClassCastException.
     */
    public final Object target;
    public final int mode;

    public AdLoadCallbackRouter(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (mode) {
            case 0:
                // HighFloorLoadCallback creates this router with mode 0 from its own
                // onAdFailedToLoad, so reaching here means both the high-floor request and this
                // normal retry failed.
                HighFloorLoadCallback holder = (HighFloorLoadCallback) target;
                AdManager manager = holder.manager;
                // The splash dialog is dismissed only while it is showing and the host activity is
                // not destroyed.
                if (manager.splashDialog != null && manager.splashDialog.isShowing()
                        && !((Activity) holder.context).isDestroyed()) {
                    manager.splashDialog.dismiss();
                }
                Log.i("Demo-Ads", loadAdError.getMessage());
                Log.e("InterHighFloor", "==> onAdFailedToLoad normal");

                // Advancing is held back while a rewarded ad is loading.
                if (!manager.rewardedLoading && holder.callback != null) {
                    holder.callback.onNextAction();
                }
                // The failure is still reported after a rewarded load held back onNextAction, and
                // when both run, the advance comes first.
                if (holder.callback != null) {
                    holder.callback.onAdFailedToLoad(loadAdError);
                }
                break;
            case 1:
                super.onAdFailedToLoad(loadAdError);
                AdLoadHolder h1 = (AdLoadHolder) target;
                // Modes 1 and default reduce the error to its numeric code and toString text for
                // the holder's listener.
                h1.adListener.onAdFailedToLoad(loadAdError.getCode(), loadAdError.toString());
                break;
            default:
                super.onAdFailedToLoad(loadAdError);
                InterstitialLoadHolder h2 = (InterstitialLoadHolder) target;
                h2.adListener.onAdFailedToLoad(loadAdError.getCode(), loadAdError.toString());
                break;
        }
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        switch (mode) {
            case 0:
                Log.e("InterHighFloor", "==> onAdLoaded normal");
                HighFloorLoadCallback holder = (HighFloorLoadCallback) target;
                // This path passes 6 to NativeAdCallback and 4 to FullScreenEventListener, where
                // HighFloorLoadCallback's direct success path passes 5 and 3.
                interstitialAd.setOnPaidEventListener(new NativeAdCallback(this, interstitialAd, holder.context, 6));
                interstitialAd.setFullScreenContentCallback(new FullScreenEventListener(4, this, interstitialAd));

                // The caller gets the ad through DelayedAdTask after 800 ms rather than directly,
                // and the no-argument Handler posts to the calling thread's Looper.
                new Handler().postDelayed(
                        new DelayedAdTask(this, holder.context, holder.callback, interstitialAd, 6),
                        800);
                break;
            case 1:
                super.onAdLoaded(interstitialAd);
                AdLoadHolder h1 = (AdLoadHolder) target;
                h1.adListener.onAdLoaded();
                // The holder's full-screen callback is attached before the ad is stored in
                // adWrapper, so the stored ad already reports to it.
                interstitialAd.setFullScreenContentCallback(h1.fullScreenContentCallback);
                h1.adWrapper.interstitialAd = interstitialAd;

                // loadedListener may be null and is notified last, after adListener and the
                // wrapper have been updated.
                AdLoadedListener adLoadedListener = h1.loadedListener;
                if (adLoadedListener != null) {
                    adLoadedListener.onAdLoaded();
                }
                break;
            default:
                super.onAdLoaded(interstitialAd);
                InterstitialLoadHolder h2 = (InterstitialLoadHolder) target;
                h2.adListener.onAdLoaded();
                interstitialAd.setFullScreenContentCallback(h2.fullScreenContentCallback);
                h2.adWrapper.interstitialAd = interstitialAd;

                AdLoadedListener adLoadedListener2 = h2.loadedListener;
                if (adLoadedListener2 != null) {
                    adLoadedListener2.onAdLoaded();
                }
                break;
        }
    }
}
