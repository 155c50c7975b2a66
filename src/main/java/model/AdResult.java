package model;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * A loaded native ad together with the layout it is shown in (the layout passed to the load).
 */
public final class AdResult {
    /**
     * Layout resource id the ad was loaded for and is shown in.
     */
    public final int layout;
    public final NativeAd ad;

    public AdResult(int layout, NativeAd ad) {
        this.layout = layout;
        this.ad = ad;
    }
}
