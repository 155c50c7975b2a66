/*
 * Handles the two buttons of the speech language screen. Mode 0 logs an event, writes the current
 * "lang" preference back and closes the screen. Any other mode closes the screen without touching
 * the preferences.
 */
package app.click;

import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import com.lorbenex.callerid.tools.callernameannouncer.MyApplication;
import com.lorbenex.callerid.tools.callernameannouncer.ui.ActSpeechLanguage;
import com.google.android.gms.internal.measurement.AnalyticsLogger;

public final class SpeechLanguageClickListener implements View.OnClickListener {
    public final ActSpeechLanguage language;
    public final int mode;

    public SpeechLanguageClickListener(ActSpeechLanguage language, int mode) {
        this.mode = mode;
        this.language = language;
    }

    @Override
    public final void onClick(View view) {
        ActSpeechLanguage language = this.language;
        switch (mode) {
            case 0: {
                int i = ActSpeechLanguage.INITIAL_INDEX;
                language.getClass();
                AnalyticsLogger.logEvent(MyApplication.instance, "change_speech_language_click_done");
                // The value written is the one just read under the same key, so this step only
                // makes the stored value explicit: with nothing stored "English" is saved, and
                // with "French" stored "French" is written back unchanged.
                String string = language.prefs.getString("lang", "English");
                SharedPreferences.Editor editor = language.prefs.edit();
                editor.putString("lang", string);
                Log.d("languageForSpeech->", string);
                // apply writes to disk in the background but updates the in-memory preferences at
                // once, so finishing right after it still leaves the value visible to later reads
                // of these preferences.
                editor.apply();
                language.finish();
                break;
            }
            default: {
                int i = ActSpeechLanguage.INITIAL_INDEX;
                language.finish();
                break;
            }
        }
    }
}
