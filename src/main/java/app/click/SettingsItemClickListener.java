/*
 * Dispatches taps on the settings screen rows by mode. Modes 0 to 3 each log an analytics event,
 * run the matching MyApplication hook and then open the ringtone, speech language, pitch or speech
 * rate screen. Any other mode plays a test phrase with the stored voice settings. The hook is
 * called before startActivity, so its work on the settings activity is done before the new screen
 * is launched. The test voice path reads the activity's shared preferences and drives its
 * text-to-speech engine directly.
 */
package app.click;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.lorbenex.callerid.tools.callernameannouncer.MyApplication;
import com.lorbenex.callerid.tools.callernameannouncer.R;
import com.lorbenex.callerid.tools.callernameannouncer.ui.ActEditPreferences;
import com.lorbenex.callerid.tools.callernameannouncer.ui.ActSettings;
import com.lorbenex.callerid.tools.callernameannouncer.ui.ActSpeechLanguage;
import com.lorbenex.callerid.tools.callernameannouncer.ui.ActSpeechPitch;
import com.lorbenex.callerid.tools.callernameannouncer.ui.ActSpeechRate;
import com.google.android.gms.internal.measurement.AnalyticsLogger;

import java.util.Locale;

public final class SettingsItemClickListener implements View.OnClickListener {
    public final ActSettings settings;
    public final int mode;

    public SettingsItemClickListener(ActSettings settings, int mode) {
        this.mode = mode;
        this.settings = settings;
    }

    @Override
    public final void onClick(View view) {
        // The mode is fixed at construction, so each row's listener must be created with the mode
        // of the screen it should open.
        ActSettings settings = this.settings;
        Intent intent;
        switch (mode) {
            case 0: {
                AnalyticsLogger.logEvent(MyApplication.instance, "announcement_click_ringtone_setting");
                MyApplication.instance.getClass();
                MyApplication.beforeEditPreferences(settings);
                intent = new Intent(settings, ActEditPreferences.class);
                settings.startActivity(intent);
                break;
            }
            case 1: {
                AnalyticsLogger.logEvent(MyApplication.instance, "announcement_click_change_speech_language");
                MyApplication.instance.getClass();
                MyApplication.beforeSpeechLanguage(settings);
                intent = new Intent(settings, ActSpeechLanguage.class);
                settings.startActivity(intent);
                break;
            }
            case 2: {
                AnalyticsLogger.logEvent(MyApplication.instance, "announcement_click_change_pitch");
                MyApplication.instance.getClass();
                MyApplication.beforeSpeechPitch(settings);
                intent = new Intent(settings, ActSpeechPitch.class);
                settings.startActivity(intent);
                break;
            }
            case 3: {
                AnalyticsLogger.logEvent(MyApplication.instance, "announcement_click_change_speech_rate");
                MyApplication.instance.getClass();
                MyApplication.beforeSpeechRate(settings);
                intent = new Intent(settings, ActSpeechRate.class);
                settings.startActivity(intent);
                break;
            }
            // Every mode outside 0 to 3 lands here, so an unexpected mode plays the test voice
            // rather than opening a screen.
            default: {
                AnalyticsLogger.logEvent(MyApplication.instance, "announcement_click_test_voice");
                settings.getClass();
                try {
                    String string = settings.getResources().getString(R.string.Test_Voice_Txt);
                    // Language, pitch and rate come from the same preferences the other screens
                    // edit; with nothing saved they fall back to the locale code "eng" and to 1.0
                    // for pitch and rate, which is normal pitch and rate for the engine.
                    settings.tts.setLanguage(new Locale(settings.prefs.getString("key1", "eng")));
                    settings.tts.setPitch(settings.prefs.getFloat("pitch", 1.0f));
                    settings.tts.setSpeechRate(settings.prefs.getFloat("rate", 1.0f));
                    // Queue mode 0 is TextToSpeech.QUEUE_FLUSH, so a second tap cuts off a phrase
                    // that is still playing instead of queuing after it.
                    settings.tts.speak(string, 0, null);
                    // The toast appears as soon as speech is requested, not when it finishes. Any
                    // exception, such as one from a tts engine that has not been created, is
                    // printed and skips the toast.
                    Toast.makeText(settings, "Voice working great !", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }
}
