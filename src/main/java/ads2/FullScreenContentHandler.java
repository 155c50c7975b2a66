/*
 * Keeps the AdManager in step with a shown rewarded ad's lifecycle. On show it marks the manager
 * initialized, flags the shared AppOpenManager as showing full-screen content, and clears the
 * manager's rewardedAd. On dismiss or a failed show it resets initialized, closes the manager's
 * dialog if the activity is alive, and notifies the ActivityCallback. Clicks are logged against
 * the ad captured at construction.
 */
package ads2;

import android.app.Activity;

import com.ads.qtonz.admob.AppOpenManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;

import app.ads2.PaidEventReporter;
import reward.ActivityCallback;

public final class FullScreenContentHandler extends FullScreenContentCallback {
    public final AdManager manager;
    public final ActivityCallback callback;
    public final Activity activity;
    public final RewardedAd rewardedAd;

    public FullScreenContentHandler(AdManager manager, Activity activity, ActivityCallback callback) {
        this.manager = manager;
        // RewardedLoadAndShowCallback builds this handler right after storing the loaded ad, so
        // the capture is the ad about to be shown, kept after the manager's reference is cleared.
        this.rewardedAd = manager.rewardedAd;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        if (manager.nativeLoading) {
            AppOpenManager.getInstance().adClicked = true;
        }
        // The manager's reference is cleared once the ad is shown, so the ad kept here is used.
        RewardedAd rewardedAd = this.rewardedAd;
        if (rewardedAd != null) {
            String adUnitId = rewardedAd.getAdUnitId();

            PaidEventReporter.logUserClickAd(activity, adUnitId);
        }
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        manager.initialized = false;
        if (manager.facebookLoginManager != null && manager.facebookLoginManager.isShowing()
                && !activity.isDestroyed()) {
            manager.facebookLoginManager.dismiss();
        }
        if (callback != null) {
            callback.onRewardedAdClosed();
        }
        // Only dismissal clears fullScreenAdShowing; the show-failure path below leaves it as it
        // is.
        AppOpenManager.getInstance().fullScreenAdShowing = false;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        manager.initialized = false;
        if (manager.facebookLoginManager != null && manager.facebookLoginManager.isShowing()
                && !activity.isDestroyed()) {
            manager.facebookLoginManager.dismiss();
        }
        if (callback != null) {
            adError.getCode();
            callback.onRewardedAdFailed();
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        manager.initialized = true;
        AppOpenManager.getInstance().fullScreenAdShowing = true;
        manager.rewardedAd = null;
    }
}
