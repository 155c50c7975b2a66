package ads2;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;

import callbacks.AdEventCallback;
import model.AdResult;

/**
 * Native loader that tries the priority unit and on failure loads once more via
 * AlternateAdCallback mode 0, which reports to this callback's caller.
 */
public final class PriorityAdCallback extends AdEventCallback {
    public final AdManager manager;
    public final AdEventCallback callback;
    public final Activity activity;
    public final String adUnitId;
    public final int variant;

    public PriorityAdCallback(AdManager manager, AdEventCallback callback, Activity activity, String adUnitId, int variant) {
        super(6);
        // Chained loader for native ads: attempts the priority load first and
        // falls back to a normal load when it fails.
        this.manager = manager;
        this.callback = callback;
        this.activity = activity;
        this.adUnitId = adUnitId;
        this.variant = variant;
    }

    // Delegates click events to the outer callback
    @Override
    public void onAdClicked() {
        callback.onAdClicked();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.e("Demo-Ads", "onAdFailedToLoad: loadAdNativeLanguageAlternate priority - " + loadAdError.getMessage());
        // Fall back to the normal load
        AlternateAdCallback loader1 = new AlternateAdCallback(this, 0);
        // No further fallback: the alternate's failure goes straight to the caller.
        AdManager.loadNativeAdForActivity(activity, adUnitId, variant, loader1);
    }

    @Override
    public void onNativeAdLoaded(AdResult adResult) {
        Log.d("Demo-Ads", "onNativeAdLoaded: loadAdNativeLanguageAlternate priority");
        // Primary priority attempt succeeded; notify original caller
        callback.onNativeAdLoaded(adResult);
    }
}
