/*
 * Serves as two kinds of callback chosen by kind. For paid events it reads the ad unit id and
 * response info from the ad, then sends the revenue to both loggers and, when a user id is known,
 * to the Adjust revenue call. As an observer it either hides the ad frame or hands the result,
 * frame and shimmer to ActivityHelper.showNativeAd.
 */
package paid;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.Observer;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import ads2.AdManager;
import app.ads2.PaidEventReporter;
import helpers.ActivityHelper;
import model.AdResult;
import revenue.PaidEventLogger;

/**
 * Kinds 3 to 8: paid-event listener of a full-screen ad (owner, ad, context): 3 to 6
 * interstitials, 7 and 8 rewarded ads; the revenue goes to the loggers. Kinds 11 and 12: observer
 * of the popup native ad (activity, ad frame, shimmer): shows the ad, or hides the frame on null.
 */
public final class NativeAdCallback implements OnPaidEventListener, Observer<AdResult> {
    /**
     * Read only by onChanged, where it must be an Activity.
     */
    public final Object owner;
    /**
     * An InterstitialAd or RewardedAd for paid kinds, the ad FrameLayout for observer kinds.
     */
    public final Object second;
    /**
     * The Context for paid kinds, the ShimmerFrameLayout for observer kinds.
     */
    public final Object third;
    public final int kind;

    public NativeAdCallback(Object owner, Object second, Object third, int kind) {
        this.owner = owner;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        String adUnitId;
        ResponseInfo responseInfo;
        int format;
        // Kinds up to 6 are treated as interstitials and every higher kind as rewarded, so a paid
        // event must not reach kinds 11 or 12.
        if (kind <= 6) {
            InterstitialAd interstitialAd = (InterstitialAd) second;
            adUnitId = interstitialAd.getAdUnitId();
            responseInfo = interstitialAd.getResponseInfo();
            format = 2;
        } else {
            RewardedAd rewardedAd = (RewardedAd) second;
            adUnitId = rewardedAd.getAdUnitId();
            responseInfo = rewardedAd.getResponseInfo();
            format = 4;
        }
        // Both loggers receive the same adapter class name taken from the response info.
        String adapterClassName = responseInfo.getMediationAdapterClassName();
        PaidEventLogger.log(adValue, adUnitId, adapterClassName, format);
        PaidEventReporter.logPaidAdImpression((Context) third, adValue, adUnitId, adapterClassName, format, responseInfo.getLoadedAdapterResponseInfo());
        // Revenue goes to Adjust only after AdManager holds a user id; other events are still
        // logged above.
        String userId = AdManager.getInstance().userId;
        if (userId != null) {
            PaidEventReporter.trackAdjustRevenue(adValue, adUnitId, userId);
        }
    }

    @Override
    public void onChanged(AdResult adResult) {
        FrameLayout adFrame = (FrameLayout) second;
        // A null result means no ad, so the frame is hidden and the shimmer is left as it is.
        if (adResult == null) {
            adFrame.setVisibility(View.GONE);
            return;
        }
        ActivityHelper.showNativeAd((Activity) owner, adResult, adFrame, (ShimmerFrameLayout) third);
    }
}
