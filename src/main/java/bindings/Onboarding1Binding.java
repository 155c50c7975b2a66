package bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import ads.AdEventHandler;

/**
 * View binding of the first and fourth onboarding pages: root, next text, shimmer include and
 * inline ad slot.
 */
public final class Onboarding1Binding {
    public final View root;
    public final TextView actionText;
    /**
     * adHandler wraps the included shimmer layout, and adContainer is the slot the inline ad view
     * goes into.
     */
    public final AdEventHandler adHandler;
    public final FrameLayout adContainer;

    public Onboarding1Binding(View root, TextView actionText, AdEventHandler adHandler, FrameLayout adContainer) {
        this.root = root;
        this.actionText = actionText;
        this.adHandler = adHandler;
        this.adContainer = adContainer;
    }
}
