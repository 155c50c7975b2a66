/*
 * Observes native ad results for the language screen and renders each into the ad container of the
 * activity's binding. Every slot handles a result the same way: null hides the container,
 * otherwise ActivityHelper.showNativeAd gets the activity, the result, the container and the
 * shimmer placeholder. Only the default slot also logs a debug line.
 */
package app.language;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.Observer;

import ads.AdEventHandler;
import helpers.ActivityHelper;
import holders.ViewSet;
import model.AdResult;

import com.lorbenex.callerid.tools.callernameannouncer.language.LanguageActivity;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class LanguageObserver implements Observer {
    public final int slotIndex;
    public final LanguageActivity activity;

    /**
     * Slots 0, 1 and 2 have their own cases; any other value, such as 3, uses the default.
     */
    public LanguageObserver(LanguageActivity languageActivity, int i) {
        this.slotIndex = i;
        this.activity = languageActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        LanguageActivity languageActivity = activity;
        int index = slotIndex;
        // Cast before the switch, so a value that is not an AdResult throws ClassCastException in
        // every slot.
        AdResult adResult = (AdResult) obj;
        switch (index) {
            case 0:
                // GONE takes the empty container out of the layout, so it leaves no blank space.
                if (adResult == null) {
                    ((FrameLayout) languageActivity.binding.fourth).setVisibility(View.GONE);
                } else {
                    int initialIndex = LanguageActivity.INITIAL_INDEX;
                    languageActivity.getClass();
                    ActivityHelper helper = ActivityHelper.getInstance();
                    ViewSet viewSet = languageActivity.binding;
                    FrameLayout frameLayout = (FrameLayout) viewSet.fourth;
                    // The shimmer placeholder is taken from the value of the third view and
                    // passed to the helper together with the container.
                    ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) ((AdEventHandler) viewSet.third).value;
                    helper.getClass();
                    ActivityHelper.showNativeAd(languageActivity, adResult, frameLayout, shimmerFrameLayout);
                }
                return;
            // Same handling as slot 0.
            case 1:
                if (adResult == null) {
                    ((FrameLayout) languageActivity.binding.fourth).setVisibility(View.GONE);
                } else {
                    int initialIndex = LanguageActivity.INITIAL_INDEX;
                    languageActivity.getClass();
                    ActivityHelper helper = ActivityHelper.getInstance();
                    ViewSet viewSet = languageActivity.binding;
                    FrameLayout frameLayout = (FrameLayout) viewSet.fourth;
                    ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) ((AdEventHandler) viewSet.third).value;
                    helper.getClass();
                    ActivityHelper.showNativeAd(languageActivity, adResult, frameLayout, shimmerFrameLayout);
                }
                return;
            // Slot 2 is the one DialogClickListener observes on nativeSecondSecondAd.
            case 2:
                if (adResult == null) {
                    ((FrameLayout) languageActivity.binding.fourth).setVisibility(View.GONE);
                } else {
                    int initialIndex = LanguageActivity.INITIAL_INDEX;
                    languageActivity.getClass();
                    ActivityHelper helper = ActivityHelper.getInstance();
                    ViewSet viewSet = languageActivity.binding;
                    FrameLayout frameLayout = (FrameLayout) viewSet.fourth;
                    ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) ((AdEventHandler) viewSet.third).value;
                    helper.getClass();
                    ActivityHelper.showNativeAd(languageActivity, adResult, frameLayout, shimmerFrameLayout);
                }
                return;
            // Slot 3 lands here; DialogClickListener observes it on nativeSecondFirstAd.
            default:
                if (adResult == null) {
                    ((FrameLayout) languageActivity.binding.fourth).setVisibility(View.GONE);
                } else {
                    int initialIndex = LanguageActivity.INITIAL_INDEX;
                    languageActivity.getClass();
                    Log.d("AdDebug", "first time – showing nativeAdShowSecondFirstTime()");
                    ActivityHelper helper = ActivityHelper.getInstance();
                    ViewSet viewSet = languageActivity.binding;
                    FrameLayout frameLayout = (FrameLayout) viewSet.fourth;
                    // The third view must be an AdEventHandler whose value is a
                    // ShimmerFrameLayout; any other type throws ClassCastException.
                    ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) ((AdEventHandler) viewSet.third).value;
                    helper.getClass();
                    ActivityHelper.showNativeAd(languageActivity, adResult, frameLayout, shimmerFrameLayout);
                    break;
                }
                break;
        }
    }
}
