/*
 * Observes an ad result for Onboarding1Fragment and fills that fragment's ad container. A null
 * result hides the container. Otherwise the activity, the result, the container and the shimmer
 * view held by the binding's adHandler go to ActivityHelper.showNativeAd. The mode chosen at
 * construction picks a branch, and mode 0 and every other mode take the same steps.
 */
package onboarding;

import android.widget.FrameLayout;

import androidx.lifecycle.Observer;

import com.facebook.shimmer.ShimmerFrameLayout;

import ads.AdEventHandler;
import bindings.Onboarding1Binding;
import helpers.ActivityHelper;
import model.AdResult;

public final class FullscreenAdObserver implements Observer {
    public final Onboarding1Fragment fragment;
    public final int mode;

    public FullscreenAdObserver(Onboarding1Fragment instance, int i) {
        mode = i;
        fragment = instance;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (mode) {
            case 0:
                // The observed value must be an AdResult; any other type fails this cast with
                // ClassCastException.
                AdResult adResult0 = (AdResult) obj;

                // Visibility 8 is View.GONE, so the container takes no layout space when there is
                // no ad.
                if (adResult0 == null) {
                    ((FrameLayout) fragment.binding.adContainer).setVisibility(8);
                } else {
                    // The shimmer comes from the binding's adHandler and is passed along with
                    // the container.
                    Onboarding1Binding binding = fragment.binding;
                    ActivityHelper.getInstance().showNativeAd(
                            fragment.getActivity(),
                            adResult0,
                            (FrameLayout) binding.adContainer,
                            (ShimmerFrameLayout) ((AdEventHandler) binding.adHandler).value
                    );
                }
                break;
            // Any mode other than 0 runs this branch.
            default:
                AdResult adResult1 = (AdResult) obj;

                if (adResult1 == null) {
                    ((FrameLayout) fragment.binding.adContainer).setVisibility(8);
                } else {
                    Onboarding1Binding binding = fragment.binding;
                    ActivityHelper.getInstance().showNativeAd(
                            fragment.getActivity(),
                            adResult1,
                            (FrameLayout) binding.adContainer,
                            (ShimmerFrameLayout) ((AdEventHandler) binding.adHandler).value
                    );
                }
                break;
        }
    }
}
