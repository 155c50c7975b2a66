/*
 * Reacts to ad results for the fourth onboarding screen. A null result hides that screen's inline
 * ad container, and any other result goes to the shared helper for display. Onboarding4Fragment
 * creates two instances, type 1 and type 0, and registers one against each ad holder on its view
 * lifecycle. Each callback reads the fragment's current binding, so the binding must be set before
 * any value arrives.
 */
package onboarding;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.Observer;

import com.facebook.shimmer.ShimmerFrameLayout;

import ads.AdEventHandler;
import helpers.ActivityHelper;
import model.AdResult;

public final class AdStateObserver implements Observer {
    /**
     * Selects the switch branch; 0 and every other value run the same steps.
     */
    public final int type;
    public final Onboarding4Fragment fragment;

    public AdStateObserver(Onboarding4Fragment onboarding4Fragment, int type) {
        this.type = type;
        this.fragment = onboarding4Fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.type;
        AdResult adResult = (AdResult) obj;
        Onboarding4Fragment onboarding4Fragment = fragment;
        // both observed sources are handled the same way
        switch (i) {
            case 0:

                // getClass() dereferences the fragment, so a null fragment fails here with
                // NullPointerException before any view is touched.
                onboarding4Fragment.getClass();
                // A null result makes the container INVISIBLE, which keeps its layout space so the
                // views around it do not shift.
                if (adResult == null) {
                    Log.d("showOnBord4", "add show");
                    ((FrameLayout) onboarding4Fragment.binding.adContainer).setVisibility(View.INVISIBLE);
                } else {
                    Log.d("showOnBord4", "add show");
                    // getActivity() returns null if the fragment has been detached since
                    // subscribing, and that value is passed through unchanged.
                    ActivityHelper.getInstance().showNativeAd(onboarding4Fragment.getActivity(), adResult, (FrameLayout) onboarding4Fragment.binding.adContainer, (ShimmerFrameLayout) ((AdEventHandler) onboarding4Fragment.binding.adHandler).value);
                }
                return;
            default:

                onboarding4Fragment.getClass();
                if (adResult == null) {
                    Log.d("showOnBord4", "add show");
                    ((FrameLayout) onboarding4Fragment.binding.adContainer).setVisibility(View.INVISIBLE);
                } else {
                    Log.d("showOnBord4", "add show");
                    ActivityHelper.getInstance().showNativeAd(onboarding4Fragment.getActivity(), adResult, (FrameLayout) onboarding4Fragment.binding.adContainer, (ShimmerFrameLayout) ((AdEventHandler) onboarding4Fragment.binding.adHandler).value);
                }

        }

    }
}
