/*
 * Handles a tap on one row of the pitch choice list: for any mode value it logs an analytics
 * event, marks its own row position as the adapter's selected row and asks the adapter to redraw.
 * Each row gets its own listener carrying its position, so the adapter's selected field always
 * holds the last tapped position.
 */
package app.click;

import android.view.View;

import com.lorbenex.callerid.tools.callernameannouncer.MyApplication;
import com.google.android.gms.internal.measurement.AnalyticsLogger;

public final class PitchChoiceClickListener implements View.OnClickListener {
    public final ChoiceAdapter adapter;
    public final int position;
    public final int mode;

    public PitchChoiceClickListener(ChoiceAdapter adapter, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                ChoiceAdapter adapter = this.adapter;
                adapter.getClass();
                AnalyticsLogger.logEvent(MyApplication.instance, "change_pitch_click_choose");
                // The selection is stored before notifyDataSetChanged so the redraw that follows
                // sees the new position; e.g. tapping row 3 after row 1 repaints the list with row
                // 3 selected.
                adapter.selected = this.position;
                adapter.notifyDataSetChanged();
                break;
            }
            default: {
                ChoiceAdapter adapter = this.adapter;
                adapter.getClass();
                AnalyticsLogger.logEvent(MyApplication.instance, "change_pitch_click_choose");
                adapter.selected = this.position;
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }
}
