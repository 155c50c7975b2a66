/*
 * Holds the views of the settings layout so the activity can reach each switch, card, row and text
 * through a field; the constructor only assigns its arguments. Five switches are spread over the
 * list: three come right after the root, the shake switch sits between the cards and text views,
 * and the volume-keys switch comes last.
 */
package bindings;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * View binding of SettingsActivityPSix's layout.
 */
public final class SettingsBinding {
    public final LinearLayout root;
    /**
     * The three mode switches share one type, so their order in the constructor call decides which
     * view each field holds.
     */
    public final Switch lowerRingtoneSwitch;
    public final Switch silentModeSwitch;
    public final Switch vibrationModeSwitch;
    public final ImageView closeImage;
    public final CardView announcementCard;
    public final LinearLayout extraLayout;
    public final LinearLayout callLayout;
    public final LinearLayout smsLayout;
    public final LinearLayout speechLayout;
    public final CardView volumeCard;
    public final Switch shakeSwitch;
    public final TextView statusText;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView infoText;
    public final TextView hintText;
    public final Switch volumeKeysSwitch;

    /**
     * Eighteen arguments in field order; many share a type, such as Switch, LinearLayout and
     * TextView, so a misplaced argument compiles but binds the wrong view.
     */
    public SettingsBinding(LinearLayout root, Switch lowerRingtoneSwitch, Switch silentModeSwitch, Switch vibrationModeSwitch,
                           ImageView closeImage, CardView announcementCard, LinearLayout extraLayout, LinearLayout callLayout,
                           LinearLayout smsLayout, LinearLayout speechLayout, CardView volumeCard, Switch shakeSwitch,
                           TextView statusText, TextView titleText, TextView subtitleText, TextView infoText,
                           TextView hintText, Switch volumeKeysSwitch) {
        this.root = root;
        this.lowerRingtoneSwitch = lowerRingtoneSwitch;
        this.silentModeSwitch = silentModeSwitch;
        this.vibrationModeSwitch = vibrationModeSwitch;
        this.closeImage = closeImage;
        this.announcementCard = announcementCard;
        this.extraLayout = extraLayout;
        this.callLayout = callLayout;
        this.smsLayout = smsLayout;
        this.speechLayout = speechLayout;
        this.volumeCard = volumeCard;
        this.shakeSwitch = shakeSwitch;
        this.statusText = statusText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.infoText = infoText;
        this.hintText = hintText;
        this.volumeKeysSwitch = volumeKeysSwitch;
    }
}
