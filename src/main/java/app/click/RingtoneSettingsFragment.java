/*
 * Builds the ringtone settings list from an XML resource and attaches a logging click listener to
 * each of the ringtone, notification and alarm entries. These entries get modes 0, 1 and 2.
 */
package app.click;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import com.lorbenex.callerid.tools.callernameannouncer.R;

public final class RingtoneSettingsFragment extends PreferenceFragment {
    public RingtoneSettingsFragment() {
    }

    public RingtoneSettingsFragment(int i) {
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Must run before findPreference, since the entries exist only once the XML has been
        // inflated.
        addPreferencesFromResource(R.xml.ringtone_preferences);

        Preference ringtone = findPreference("ringtone");
        Preference notification = findPreference("notification");
        Preference alarm = findPreference("alarm");

        // A key missing from the XML gives null, so that entry is left without a listener.
        if (ringtone != null) {
            ringtone.setOnPreferenceClickListener(new RingtonePreferenceClickListener(0));
        }

        if (notification != null) {
            notification.setOnPreferenceClickListener(new RingtonePreferenceClickListener(1));
        }

        if (alarm != null) {
            alarm.setOnPreferenceClickListener(new RingtonePreferenceClickListener(2));
        }
    }
}
