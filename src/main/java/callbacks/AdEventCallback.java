package callbacks;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;

import model.AdResult;

/**
 * Base of the ad-flow callbacks: every event does nothing until a subclass overrides it. The
 * one-letter methods are the names the full-screen and native listeners use; they forward to the
 * named events.
 */
public abstract class AdEventCallback {

    /**
     * kind is accepted but not stored here.
     */
    public AdEventCallback(int kind) {
    }

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdImpression() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdFailedToShow(AdError adError) {
    }

    public void onNativeAdLoaded(AdResult adResult) {
    }

    public void onUnifiedNativeAdLoaded(NativeAd nativeAd) {
    }

    public void onInterstitialLoad(InterstitialAd interstitialAd) {
    }

    public void onNextAction() {
    }

    public void onAdReady() {
    }

    /**
     * The one-letter forwarders are final, so subclasses override the named events instead.
     * onAdFailedToLoad, onNativeAdLoaded, onInterstitialLoad and onAdReady have no forwarder here.
     */
    public final void j() {
        onAdClicked();
    }

    public final void k() {
        onAdClosed();
    }

    public final void m(AdError adError) {
        onAdFailedToShow(adError);
    }

    public final void n() {
        onAdImpression();
    }

    public final void r() {
        onNextAction();
    }

    public final void s(NativeAd nativeAd) {
        onUnifiedNativeAdLoaded(nativeAd);
    }
}
