/*
 * Receives native ad results for NativeAdFragment1 and either shows the ad or hides its slot. A
 * non-null AdResult makes the container visible and passes the fragment's stored activity, the
 * result, the container and the shimmer view to ActivityHelper.showNativeAd. A null result hides
 * the container. Mode 0 serves the first-run source and any other mode serves the later one; the
 * two branches differ only in their debug log text.
 */
package onboarding;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.Observer;

import com.facebook.shimmer.ShimmerFrameLayout;

import helpers.ActivityHelper;
import model.AdResult;

public final class NativeAdObserver implements Observer {
    public final NativeAdFragment1 fragment;
    public final int mode;

    public NativeAdObserver(NativeAdFragment1 instance, int i) {
        mode = i;
        fragment = instance;
    }

    @Override
    public final void onChanged(Object obj) {
        // The mode is fixed at construction: NativeAdFragment1 passes 0 with the first-run source
        // and 1 with the later one.
        switch (mode) {
            case 0:
                NativeAdFragment1 nativeAdFragment1 = fragment;

                AdResult adResult0 = (AdResult) obj;
                Log.d(
                        "AdDebug",
                        "onBordingFullOne LiveData changed: " + (adResult0 != null
                                ? "Ad Loaded"
                                : "Ad is NULL"));

                // The container is made visible before showing, so an ad that comes after an
                // earlier null update is not left hidden.
                if (adResult0 != null) {
                    ((FrameLayout) nativeAdFragment1.binding.adContainer).setVisibility(View.VISIBLE);
                    ActivityHelper.getInstance().showNativeAd(
                            nativeAdFragment1.activity,
                            adResult0,
                            (FrameLayout) nativeAdFragment1.binding.adContainer,
                            (ShimmerFrameLayout) nativeAdFragment1.binding.shimmer
                    );
                } else {
                    // GONE rather than INVISIBLE, so the empty ad slot takes no room in the
                    // layout.
                    Log.d("tutorialNative4", "showNativeAd Tutorial FullScreen is null");
                    ((FrameLayout) nativeAdFragment1.binding.adContainer).setVisibility(View.GONE);
                }
                break;

            default:
                // Any non-zero mode runs the same steps on the same fragment.
                NativeAdFragment1 nativeAdFragment2 = fragment;

                AdResult adResult1 = (AdResult) obj;
                Log.d(
                        "AdDebug",
                        "loadNativeAdSecondTime LiveData changed: " + (adResult1 != null
                                ? "Ad Loaded"
                                : "Ad is NULL"));


                if (adResult1 != null) {
                    ((FrameLayout) nativeAdFragment2.binding.adContainer).setVisibility(View.VISIBLE);
                    ActivityHelper.getInstance().showNativeAd(
                            nativeAdFragment2.activity,
                            adResult1,
                            (FrameLayout) nativeAdFragment2.binding.adContainer,
                            (ShimmerFrameLayout) nativeAdFragment2.binding.shimmer
                    );
                } else {
                    Log.d("tutorialNative4", "showNativeAd Tutorial FullScreen is null");
                    ((FrameLayout) nativeAdFragment2.binding.adContainer).setVisibility(View.GONE);
                }
                break;
        }
    }
}
