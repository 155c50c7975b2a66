/*
 * Selects a row of ChoiceAdapter when its row view or radio button is tapped. It logs an analytics
 * event, stores the position as the adapter's selected row and asks the adapter to repaint.
 */
package app.click;

import android.view.View;

import com.google.android.gms.internal.measurement.AnalyticsLogger;
import com.lorbenex.callerid.tools.callernameannouncer.MyApplication;

public final class ChoiceClickListener implements View.OnClickListener {

    public final ChoiceAdapter adapter;
    public final int mode;
    public final int position;

    public ChoiceClickListener(ChoiceAdapter showTarget, int position, int mode) {
        this.mode = mode;
        this.adapter = showTarget;
        this.position = position;
    }


    @Override
    public final void onClick(View view) {
        // Modes 0 (row) and 1 (radio button) do the same work, and both log the speech rate event
        // name.
        switch (mode) {
            case 0: {
                ChoiceAdapter tInt = this.adapter;
                tInt.getClass();
                String event = "change_speech_rate_click_choose";
                AnalyticsLogger.logEvent(MyApplication.instance, event);
                tInt.selected = this.position;
                // Without this the old row stays highlighted until the list redraws, since only
                // getView paints the selection.
                tInt.notifyDataSetChanged();
                break;
            }
            default: {
                ChoiceAdapter tInt = this.adapter;
                tInt.getClass();
                String event = "change_speech_rate_click_choose";
                AnalyticsLogger.logEvent(MyApplication.instance, event);
                tInt.selected = this.position;
                tInt.notifyDataSetChanged();
                break;
            }


        }
    }
}
