/*
 * Handles a tap on one delay option radio button of the SMS announce settings. For any mode value
 * it clears every radio button in the given layout, checks the tapped one and stores that button's
 * index through saveDelayOption.
 */
package app.click;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.lorbenex.callerid.tools.callernameannouncer.ui.ActSmsAnnounceSettings;

public final class SmsRadioClickListener implements View.OnClickListener {
    public final ActSmsAnnounceSettings settings;
    public final LinearLayout layout;
    public final RadioButton button;
    public final int index;
    public final int mode;

    public SmsRadioClickListener(ActSmsAnnounceSettings settings, LinearLayout layout, RadioButton button, int index, int mode) {
        this.mode = mode;
        this.settings = settings;
        this.layout = layout;
        this.button = button;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        CompoundButton button = this.button;
        LinearLayout layout = this.layout;
        ActSmsAnnounceSettings settings = this.settings;
        switch (mode) {
            case 0: {
                settings.getClass();
                // Clearing all buttons first and checking the tapped one afterwards gives
                // single-choice behaviour to radio buttons that sit in a plain LinearLayout; e.g.
                // tapping index 2 leaves only that button checked and saves 2.
                ActSmsAnnounceSettings.uncheckAllRadios(layout);
                button.setChecked(true);
                settings.saveDelayOption(index);
                break;
            }
            default: {
                settings.getClass();
                ActSmsAnnounceSettings.uncheckAllRadios(layout);
                button.setChecked(true);
                settings.saveDelayOption(index);
                break;
            }
        }
    }
}
