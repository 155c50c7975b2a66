/*
 * Groups the views of the SMS announcement settings layout into final fields. All of them are
 * assigned once in the constructor and never changed, so the binding is a fixed snapshot of one
 * inflated layout.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.appcompat.widget.AppCompatButton;

import ads.AdEventHandler;

/**
 * View binding of ActSmsAnnounceSettings' layout; shimmerHolder is the shimmer include bound by
 * AdEventHandler.bind.
 */
public final class SmsAnnounceBinding {
    public final RelativeLayout root;
    public final EditText afterSmsEdit;
    public final EditText beforeSmsEdit;
    public final AppCompatButton okButton;
    /**
     * This switch and smsSwitch share a type, as do the two EditText fields. Swapping same-typed
     * constructor arguments still compiles, so call sites must keep to the parameter order.
     */
    public final Switch smsContentSwitch;
    public final ImageView rewardIcon;
    public final AdEventHandler shimmerHolder;
    public final FrameLayout adContainer;
    public final Switch smsSwitch;
    public final View firstDivider;
    public final View secondDivider;

    /**
     * Eleven parameters in field order; each value is stored as given, with no null checks.
     */
    public SmsAnnounceBinding(RelativeLayout root, EditText afterSmsEdit, EditText beforeSmsEdit, AppCompatButton okButton,
                              Switch smsContentSwitch, ImageView rewardIcon, AdEventHandler shimmerHolder, FrameLayout adContainer,
                              Switch smsSwitch, View firstDivider, View secondDivider) {
        this.root = root;
        this.afterSmsEdit = afterSmsEdit;
        this.beforeSmsEdit = beforeSmsEdit;
        this.okButton = okButton;
        this.smsContentSwitch = smsContentSwitch;
        this.rewardIcon = rewardIcon;
        this.shimmerHolder = shimmerHolder;
        this.adContainer = adContainer;
        this.smsSwitch = smsSwitch;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
    }
}
