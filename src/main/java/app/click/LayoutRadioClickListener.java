/*
 * Selects one announcement delay option. ActCallAnnounceSettings.clearRadioChecks first clears the
 * radio buttons under the given layout. The tapped button is then checked, and the option index is
 * reported to onDelayOptionSelected. Both modes run these same steps.
 */
package app.click;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.lorbenex.callerid.tools.callernameannouncer.ui.ActCallAnnounceSettings;

public final class LayoutRadioClickListener implements View.OnClickListener {

    public final RadioButton button;
    public final ActCallAnnounceSettings activity;
    /**
     * Container whose radio buttons are cleared before the new one is checked.
     */
    public final LinearLayout layout;
    public final int mode;
    public final int position;

    public LayoutRadioClickListener(ActCallAnnounceSettings activity, LinearLayout layout, RadioButton button, int position, int mode) {
        this.mode = mode;

        this.activity = activity;
        this.layout = layout;
        this.button = button;
        this.position = position;
    }


    @Override
    public final void onClick(View view) {
        int position = this.position;
        CompoundButton button = this.button;
        LinearLayout layout = this.layout;
        ActCallAnnounceSettings activity = this.activity;
        switch (mode) {
            case 0: {
                int paramInt = ActCallAnnounceSettings.NONE;
                activity.getClass();
                // Clearing must come before setChecked. In the other order, a button inside layout
                // would be unchecked again right after being checked.
                ActCallAnnounceSettings.clearRadioChecks(layout);
                button.setChecked(true);
                // The activity is told only after the screen already shows the new choice.
                activity.onDelayOptionSelected(position);
                break;
            }
            default: {

                int paramInt = ActCallAnnounceSettings.NONE;
                activity.getClass();
                ActCallAnnounceSettings.clearRadioChecks(layout);
                button.setChecked(true);
                activity.onDelayOptionSelected(position);
                break;
            }


        }
    }

}
