package holders;

import android.view.View;

/**
 * View holder filled field by field after its layout's views were checked: ActCallAnnounceSettings
 * (actionButton, rewardIcon, shimmerHolder, adContainer, dividerTop, dividerBottom), ActMainSettings
 * (shimmerHolder, adContainer, viewOne to viewFour) and NativeAdFragment1 (root, adContainer,
 * spacerView, nextButton, shimmer, gifView). shimmerHolder is the ads.AdEventHandler of the shimmer
 * include.
 */
public final class AnnounceViewHolder {
    /**
     * All fields start null; each screen sets only its own, so the others stay null.
     */
    public View root;
    public View actionButton;
    public View rewardIcon;
    public Object shimmerHolder;
    public View adContainer;
    public View dividerTop;
    public View dividerBottom;
    public View viewOne;
    public View viewTwo;
    public View viewThree;
    public View viewFour;
    public View spacerView;
    public View nextButton;
    public View shimmer;
    public View gifView;
}
