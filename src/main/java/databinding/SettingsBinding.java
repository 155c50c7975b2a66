/*
 * Holds the views of the settings layout as final fields, set once in the constructor and never
 * reassigned. No inflation or lookup happens here, so whoever builds it must pass views taken from
 * the same inflated layout.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;

import ads.AdEventHandler;

/**
 * View binding of ActSettings' layout; shimmerHolder is the shimmer include bound by
 * AdEventHandler.bind.
 */
public final class SettingsBinding {
    public final RelativeLayout root;
    public final AppCompatButton button;
    public final ImageView adBadge;
    public final AdEventHandler shimmerHolder;
    public final FrameLayout adContainer;
    public final View divider1;
    public final View divider2;
    public final View divider3;
    public final View divider4;

    /**
     * Parameters follow field order and are stored as given, with no null checks. The four
     * dividers share a type, so swapped arguments among them still compile; call sites must keep
     * this order.
     */
    public SettingsBinding(RelativeLayout root, AppCompatButton button, ImageView adBadge, AdEventHandler shimmerHolder,
                           FrameLayout adContainer, View divider1, View divider2, View divider3, View divider4) {
        this.root = root;
        this.button = button;
        this.adBadge = adBadge;
        this.shimmerHolder = shimmerHolder;
        this.adContainer = adContainer;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
    }
}
