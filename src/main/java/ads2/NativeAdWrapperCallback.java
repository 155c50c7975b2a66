/*
 * Sits between a native-ad loader and an AdEventCallback. It wraps each loaded NativeAd in an
 * AdResult carrying nativeType and forwards it as onNativeAdLoaded. Load failures, clicks and show
 * failures pass through unchanged in every mode, but impressions are forwarded only when mode is
 * 0.
 */
package ads2;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

import callbacks.AdEventCallback;
import model.AdResult;

public final class NativeAdWrapperCallback extends AdEventCallback {
    public final AdEventCallback callback;
    /**
     * This value is copied into every AdResult this callback creates.
     */
    public final int nativeType;
    public final int mode;

    public NativeAdWrapperCallback(AdEventCallback callback, int nativeType, int mode) {
        super(6);
        this.mode = mode;
        this.callback = callback;
        this.nativeType = nativeType;
    }

    @Override
    public void onUnifiedNativeAdLoaded(NativeAd nativeAd) {
        switch (mode) {
            case 0:
            // Mode 0 and every other mode share this branch, so mode does not change how loaded
            // ads are wrapped.
            default:
                AdResult result = new AdResult(nativeType, nativeAd);
                callback.onNativeAdLoaded(result);
                break;
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (mode) {
            case 0: {
                callback.onAdFailedToLoad(loadAdError);
                break;
            }
            default: {
                callback.onAdFailedToLoad(loadAdError);
                break;
            }
        }
    }

    @Override
    public void onAdImpression() {
        // Only mode 0 forwards impressions; in other modes they are dropped.
        switch (mode) {
            case 0: {
                callback.onAdImpression();
                break;
            }
        }
    }

    @Override
    public void onAdClicked() {
        switch (mode) {
            case 0: {
                callback.onAdClicked();
                break;
            }
            default: {
                callback.onAdClicked();
                break;
            }
        }
    }

    @Override
    public void onAdFailedToShow(AdError adError) {
        switch (mode) {
            case 0: {
                callback.onAdFailedToShow(adError);
                break;
            }
            default: {
                callback.onAdFailedToShow(adError);
                break;
            }
        }
    }
}
