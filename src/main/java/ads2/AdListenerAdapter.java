/*
 * Forwards the ad SDK's listener events to an AdEventCallback and adds click bookkeeping. A click
 * marks the shared AppOpenManager as clicked while the AdManager's nativeLoading flag is set, then
 * is reported with the ad unit id through PaidEventReporter.
 */
package ads2;

import android.content.Context;

import com.ads.qtonz.admob.AppOpenManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import app.ads2.PaidEventReporter;
import callbacks.AdEventCallback;

public final class AdListenerAdapter extends AdListener {
    public final AdEventCallback callback;
    public final Context context;
    public final AdManager manager;
    public final String adUnitId;

    public AdListenerAdapter(AdEventCallback callback, AdManager manager, Context context, String adUnitId) {
        this.manager = manager;
        this.callback = callback;
        this.context = context;
        this.adUnitId = adUnitId;
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        if (manager.nativeLoading) {
            AppOpenManager.getInstance().adClicked = true;
        }
        if (callback != null) {
            callback.onAdClicked();
        }

        // The click is logged even when callback is null, because this call sits outside the null
        // check.
        PaidEventReporter.logUserClickAd(context, adUnitId);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        callback.onAdFailedToLoad(loadAdError);
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
        if (callback != null) {
            callback.onAdImpression();
        }
    }
}
