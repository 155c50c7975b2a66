/*
 * Lets three settings screens share one battery-percentage seek bar handler, with mode choosing
 * which screen owner is cast to and where the value goes. Mode 0 keeps the value in a field of the
 * call announcement screen, mode 1 writes it to preferences at once, and any other mode keeps it
 * in a field of the SMS screen. Every branch logs the same analytics event and shows the value
 * with a percent sign, so 40 shows as "40 %".
 */
package app.click;

import android.widget.SeekBar;

import app.state.ShowTarget;

import com.google.android.gms.internal.measurement.AnalyticsLogger;
import com.lorbenex.callerid.tools.callernameannouncer.MyApplication;
import com.lorbenex.callerid.tools.callernameannouncer.ui.ActCallAnnounceSettings;
import com.lorbenex.callerid.tools.callernameannouncer.ui.ActMainSettings;
import com.lorbenex.callerid.tools.callernameannouncer.ui.ActSmsAnnounceSettings;

public final class BatteryPercentSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * Must agree with the real type of owner: 0 needs ActCallAnnounceSettings, 1 needs
     * ActMainSettings, and any other value needs ActSmsAnnounceSettings, or the cast throws
     * ClassCastException.
     */
    public final int mode;
    public final ShowTarget owner;

    public BatteryPercentSeekBarListener(ShowTarget owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is not checked, so progress set from code also logs and, in mode 1, is saved.
        switch (mode) {
            case 0:
                AnalyticsLogger.logEvent(MyApplication.instance, "battery_percentage_edit");
                ActCallAnnounceSettings a = (ActCallAnnounceSettings) owner;
                // Held only in the field here; the dialog's OK button in
                // PermissionDialogClickListener copies it to savedBatteryThreshold.
                a.batry_threshold = progress;
                a.batterPercentText.setText(progress + " %");
                break;

            case 1:
                AnalyticsLogger.logEvent(MyApplication.instance, "battery_percentage_edit");
                ActMainSettings m = (ActMainSettings) owner;
                // Each step of a drag makes a new editor and commits it at once.
                m.editor = m.preferences.edit();
                m.editor.putInt("battry_precent_pref", progress);
                m.editor.commit();
                m.batteryPercentText.setText(progress + " %");
                break;

            default:
                AnalyticsLogger.logEvent(MyApplication.instance, "battery_percentage_edit");
                ActSmsAnnounceSettings s = (ActSmsAnnounceSettings) owner;
                // Copied to batteryPercentPref only when the dialog's OK button is pressed.
                s.batteryPercent = progress;
                s.batteryPercentText.setText(progress + " %");
                break;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
