/*
 * Reacts to a tap on one repeat option of the call announcement settings. It checks that option's
 * radio button and passes the option index and its option list to the activity's
 * onRepeatOptionSelected. Both modes run the same steps.
 */
package app.click;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.lorbenex.callerid.tools.callernameannouncer.ui.ActCallAnnounceSettings;

import java.util.ArrayList;

public final class ChoiceRadioClickListener implements View.OnClickListener {

    public final RadioButton button;
    public final ActCallAnnounceSettings activity;
    /**
     * Handed on unchanged to onRepeatOptionSelected together with position; this class never reads
     * it.
     */
    public final ArrayList list;
    public final int mode;
    /**
     * Index of this option within list, as given by whoever built the listener.
     */
    public final int position;

    public ChoiceRadioClickListener(ActCallAnnounceSettings activity, RadioButton button, int position, ArrayList list, int mode) {
        this.mode = mode;

        this.activity = activity;
        this.button = button;
        this.position = position;
        this.list = list;
    }

    @Override
    public final void onClick(View view) {
        ArrayList list = this.list;
        int position = this.position;
        CompoundButton button = this.button;
        ActCallAnnounceSettings activity = this.activity;
        switch (mode) {
            case 0: {
                int paramInt = ActCallAnnounceSettings.NONE;
                activity.getClass();

                // The button is checked before saving; other buttons are not unchecked here, so
                // onRepeatOptionSelected or the layout grouping has to do it.
                button.setChecked(true);
                // Runs after setChecked, so the activity is called with the tapped button already
                // checked.
                activity.onRepeatOptionSelected(position, list);
                break;
            }
            default: {
                int paramInt = ActCallAnnounceSettings.NONE;
                activity.getClass();

                button.setChecked(true);
                activity.onRepeatOptionSelected(position, list);
                break;
            }


        }
    }


}
