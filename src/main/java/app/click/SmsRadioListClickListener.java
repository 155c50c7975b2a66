/*
 * Handles a tap on one repeat option radio button. For any mode value it checks that button and
 * passes the button's index, together with the list given at construction, to saveRepeatOption.
 */
package app.click;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.lorbenex.callerid.tools.callernameannouncer.ui.ActSmsAnnounceSettings;

import java.util.ArrayList;

public final class SmsRadioListClickListener implements View.OnClickListener {
    public final ActSmsAnnounceSettings settings;
    public final RadioButton button;
    public final int index;
    public final ArrayList list;
    public final int mode;

    public SmsRadioListClickListener(ActSmsAnnounceSettings settings, RadioButton button, int index, ArrayList list, int mode) {
        this.mode = mode;
        this.settings = settings;
        this.button = button;
        this.index = index;
        this.list = list;
    }

    @Override
    public final void onClick(View view) {
        ArrayList list = this.list;
        int index = this.index;
        CompoundButton button = this.button;
        ActSmsAnnounceSettings settings = this.settings;
        switch (mode) {
            case 0: {
                settings.getClass();
                // This listener only checks the tapped button and never unchecks any other button.
                button.setChecked(true);
                // The same list object given at construction is passed on with every tap, so all
                // listeners built over one list share it.
                settings.saveRepeatOption(index, list);
                break;
            }
            default: {
                settings.getClass();
                button.setChecked(true);
                settings.saveRepeatOption(index, list);
                break;
            }
        }
    }
}
