package app.click;

import android.preference.Preference;

import com.google.android.gms.internal.measurement.AnalyticsLogger;
import com.lorbenex.callerid.tools.callernameannouncer.MyApplication;

/**
 * Logs one analytics event for each ringtone settings entry that is clicked: mode 0 ringtone, mode
 * 1 notification, and any other mode alarm.
 */
public final class RingtonePreferenceClickListener implements Preference.OnPreferenceClickListener {
    public final int mode;

    public RingtonePreferenceClickListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        switch (mode) {
            case 0:
                AnalyticsLogger.logEvent(MyApplication.instance,
                        "ringtone_setting_click_ringtone_preference");
                break;

            case 1:
                AnalyticsLogger.logEvent(MyApplication.instance,
                        "ringtone_setting_click_notification_preference ");
                break;

            default:
                AnalyticsLogger.logEvent(MyApplication.instance,
                        "ringtone_setting_click_alarm_preference");
                break;
        }
        // Returning true tells the preference framework the click was handled here.
        return true;
    }
}
