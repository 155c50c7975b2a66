package widget;

import android.view.View;
import android.widget.FrameLayout;

import ads.AdEventHandler;

/**
 * View binding of the home screen, filled field by field by ActHome.
 */
public final class ScreenViews {
    /**
     * All fields are public and mutable, and any field not yet assigned reads as null.
     */
    public View iconView;
    public AdEventHandler shimmerHolder;
    public FrameLayout adContainer;
    public View firstAction;
    public View secondAction;
    public View tabLayout;
    public View viewPager;
}
