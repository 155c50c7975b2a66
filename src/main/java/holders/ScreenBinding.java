package holders;

import android.view.View;

/**
 * View binding shared by three layouts, told apart by kind: 19 ActEditPreferences (root, settings
 * container, shimmer include, ad frame), 20 WelcomeFragment (root, next button, policy text), 21
 * ActVolumeControl (root, reward icon, shimmer include, ad frame). The shimmer include is the
 * ads.AdEventHandler that AdEventHandler.bind returned.
 */
public final class ScreenBinding {
    public final View root;
    public View iconView;
    public Object shimmerHolder;
    public View adContainer;
    public View nextButton;
    public View policyText;

    public ScreenBinding(View root, View iconView, Object shimmerHolder, View adContainer, int kind) {
        // kind is not stored, so the binding itself cannot tell which layout it came from.
        this.root = root;
        // For kind 19 this is the container that holds the ringtone settings fragment.
        this.iconView = iconView;
        this.shimmerHolder = shimmerHolder;
        this.adContainer = adContainer;
    }

    /**
     * This constructor leaves iconView, shimmerHolder and adContainer null; the other leaves
     * nextButton and policyText null.
     */
    public ScreenBinding(View root, View nextButton, View policyText, int kind) {
        this.root = root;
        this.nextButton = nextButton;
        this.policyText = policyText;
    }
}
