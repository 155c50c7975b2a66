/*
 * Loads a rewarded ad and shows it at once. On load it stores the ad on the AdManager and attaches
 * a paid-event listener. Unless AppConfig reports ads removed, it then installs a
 * FullScreenContentHandler and shows the ad with an AdEventHandler bound to the same
 * ActivityCallback. On load failure it reports onRewardedAdFailed, clears the manager's ad, and
 * closes the manager's dialog if the activity is alive.
 */
package ads2;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import paid.NativeAdCallback;
import config.AppConfig;
import reward.ActivityCallback;
import ads.AdEventHandler;

public final class RewardedLoadAndShowCallback extends RewardedAdLoadCallback {
    public final AdManager manager;
    public final Context context;
    public final ActivityCallback callback;

    public RewardedLoadAndShowCallback(AdManager manager, Context context, ActivityCallback callback) {
        this.manager = manager;
        this.context = context;
        this.callback = callback;

    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        loadAdError.getCode();
        callback.onRewardedAdFailed();
        Log.e("RewardedAd", "onRewardedAdFailedToShow");
        manager.rewardedAd = null;
        // This resets the initialized flag that the load path sets to true;
        // FullScreenContentHandler resets it the same way after dismissal or a failed show.
        manager.initialized = false;
        if (manager.facebookLoginManager != null && manager.facebookLoginManager.isShowing()
                && !((Activity) context).isDestroyed()) {
            manager.facebookLoginManager.dismiss();
        }
    }

    @Override
    public void onAdLoaded(RewardedAd rewardedAd) {
        Log.e("RewardedAd", "onAdLoaded");
        manager.initialized = true;
        // The ad is stored before FullScreenContentHandler is built, because that handler copies
        // manager.rewardedAd in its constructor.
        manager.rewardedAd = rewardedAd;
        rewardedAd.setOnPaidEventListener(new NativeAdCallback(this, rewardedAd, context, 8));

        Activity activity = (Activity) context;

        // With ads removed, the ad stays loaded and stored but is not shown, and the caller
        // receives onRewardedAdSkipped instead.
        if (AppConfig.getInstance().adsRemoved) {
            callback.onRewardedAdSkipped();
        } else {
            if (manager.rewardedAd != null) {
                manager.rewardedAd.setFullScreenContentCallback(new FullScreenContentHandler(manager, activity, callback));

                manager.rewardedAd.show(activity, new AdEventHandler(this.callback, 1));
            } else {

                String unitId = manager.unitId;

                if (!AppConfig.getInstance().adsRemoved) {
                    manager.unitId = unitId;
                    if (!AppConfig.getInstance().adsRemoved)
                        RewardedAd.load(activity, unitId, manager.buildAdRequest(), new RewardedLoadCallback(manager, activity));
                }
                callback.onRewardedAdFailed();
            }
        }
    }

}
