package pager;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Page change callback the onboarding pager registers (kind 1); it reacts to no page event.
 */
public final class PagerCallback extends ViewPager2.OnPageChangeCallback {
    /**
     * Kept only to tell instances apart; no page-change method is overridden.
     */
    public final int kind;

    public PagerCallback(int kind) {
        this.kind = kind;
    }
}
