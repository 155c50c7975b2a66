package databinding;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import ads.AdEventHandler;

/**
 * View binding of the speech language, pitch and rate layouts: only the ad views are kept;
 * shimmerHolder is the shimmer include bound by AdEventHandler.bind.
 */
public final class ListBinding {
    public final RelativeLayout root;
    public final AdEventHandler shimmerHolder;
    public final FrameLayout adContainer;

    /**
     * Fields are stored exactly as passed; nothing here checks them for null or inflates anything.
     */
    public ListBinding(RelativeLayout root, AdEventHandler shimmerHolder, FrameLayout adContainer) {
        this.root = root;
        this.shimmerHolder = shimmerHolder;
        this.adContainer = adContainer;
    }
}
