/*
 * Preloads rewarded ads. A successful load replaces the AdManager's stored rewardedAd and attaches
 * a paid-event listener, while a failure falls to the base class and leaves the stored ad
 * unchanged.
 */
package ads2;

import android.content.Context;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import paid.NativeAdCallback;

/**
 * RewardedAdLoadCallback that stores the loaded ad on the manager.
 */
public final class RewardedLoadCallback extends RewardedAdLoadCallback {
    public final AdManager manager;
    public final Context context;

    public RewardedLoadCallback(AdManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void onAdLoaded(RewardedAd rewardedAd) {
        manager.rewardedAd = rewardedAd;
        rewardedAd.setOnPaidEventListener(new NativeAdCallback(this, rewardedAd, context, 7));
    }
}
