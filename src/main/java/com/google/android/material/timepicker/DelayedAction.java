package com.google.android.material.timepicker;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorbenex.callerid.tools.callernameannouncer.language.LanguageActivity;
import com.lorbenex.callerid.tools.callernameannouncer.ui.ActCallAnnounceSettings;
import com.lorbenex.callerid.tools.callernameannouncer.ui.SettingsActivityPSix;

import ratedialog.RateUsDialog;

/**
 * Delayed step of the app told apart by kind: 12 shows the language screen's done
 * button, 13 sets the rate dialog's description for the picked star, 15 finishes the call-announce
 * settings after the back ad, 17 re-enables the settings screen's share row.
 */
public final class DelayedAction implements Runnable {
    public final Object target;
    public final int kind;

    public DelayedAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 12: {
                LanguageActivity languageActivity = (LanguageActivity) target;
                ((ImageView) languageActivity.binding.first).setVisibility(View.VISIBLE);
                break;
            }
            case 13: {
                RateUsDialog dialog = (RateUsDialog) target;
                // The rating indexes this array directly, so it must be 0 to 4: 0 gives "Very
                // Bad", 4 gives "The Best We Can Get".
                String[] descriptions = {"Very Bad", "Not Good", "Quite OK", "Very Good", "The Best We Can Get"};
                ((TextView) dialog.binding.descriptionText).setText(descriptions[dialog.ratingState.rating]);
                break;
            }
            case 15:
                ActCallAnnounceSettings.finishWithBack((ActCallAnnounceSettings) target);
                break;
            // Every kind that is not 12, 13 or 15 (17 included) lands here and needs a
            // SettingsActivityPSix target.
            default: {
                SettingsActivityPSix settings = (SettingsActivityPSix) target;
                settings.binding.speechLayout.setEnabled(true);
                break;
            }
        }
    }
}
