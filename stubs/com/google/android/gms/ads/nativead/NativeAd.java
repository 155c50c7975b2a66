// Stand-in for Google Mobile Ads: a plain native ad (a fill) with no assets: every asset getter returns null,
// but for its media content, which has no video.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.VideoController;

public class NativeAd {
    private final ResponseInfo responseInfo = new ResponseInfo();
    private final VideoController videoController = new VideoController();
    private final MediaContent mediaContent = () -> videoController;
    private OnPaidEventListener onPaidEventListener;

    /**
     * Every text, icon and rating getter returns null here; the real SDK returns the ad's assets.
     */
    public String getHeadline() {
        return null;
    }

    public String getBody() {
        return null;
    }

    public String getCallToAction() {
        return null;
    }

    public String getPrice() {
        return null;
    }

    public String getAdvertiser() {
        return null;
    }

    public Image getIcon() {
        return null;
    }

    public Double getStarRating() {
        return null;
    }

    public MediaContent getMediaContent() {
        return mediaContent;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    /**
     * Stored but never called here.
     */
    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.onPaidEventListener = listener;
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
