package app.ads;

import callbacks.AdEventCallback;

/**
 * Callback type of the high-floor interstitial (HighFloorLoadCallback); it adds nothing to
 * AdEventCallback.
 */
public abstract class NormalAdCallback extends AdEventCallback {

    public NormalAdCallback() {
        // This is the same value, 6, that NativeAdListener passes to AdEventCallback.
        super(6);
    }
}
