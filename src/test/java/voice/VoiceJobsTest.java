/*
 * Robolectric tests for the voice and sound screens: the settings hub switches, the test-voice
 * button, the language, pitch and rate lists, the sound picker and the volume bars. Static helpers
 * idle the main looper after each click, follow the next started screen only if it has the
 * expected class, and make a TextToSpeech engine report success by calling its stored init
 * listener. Results are read from the "SpeakCallerName" file, the shadow speech engine, the system
 * ringtone setting and AudioManager stream volumes. Tests that need saved values write them before
 * building the screen.
 */
package voice;

import com.facebook.AppPreferences;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.SeekBar;

import com.lorbenex.callerid.tools.callernameannouncer.R;
import com.lorbenex.callerid.tools.callernameannouncer.ui.ActEditPreferences;
import com.lorbenex.callerid.tools.callernameannouncer.ui.ActHome;
import com.lorbenex.callerid.tools.callernameannouncer.ui.ActResult;
import com.lorbenex.callerid.tools.callernameannouncer.ui.ActSettings;
import com.lorbenex.callerid.tools.callernameannouncer.ui.ActSpeechLanguage;
import com.lorbenex.callerid.tools.callernameannouncer.ui.ActSpeechPitch;
import com.lorbenex.callerid.tools.callernameannouncer.ui.ActSpeechRate;
import com.lorbenex.callerid.tools.callernameannouncer.ui.ActVolumeControl;
import com.lorbenex.callerid.tools.callernameannouncer.ui.SettingsActivityPSix;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.util.ReflectionHelpers;

import java.util.Locale;

/**
 * One test per voice and sound job (J8-J14), each run as a user runs it: the screens are opened
 * through the app's own clicks, and the result is read where it lands (saved preferences, the
 * text-to-speech engine, the phone's volumes and default sounds, the next screen).
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("SpeakCallerName", 0);

    /** The app's holder of remote flags is a static: bind it to each test's own preferences. */

    static void idle() {
        // Runs every task already posted to the main looper, so clicks that post their work take
        // effect before the next check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** Builds the next screen the app started; fails if it is another. */
    static <T extends Activity> ActivityController<T> follow(Class<T> type) {
        // Idling first lets any posted start land in the queue; the intent is then removed from
        // the queue, so each started screen can be followed once.
        idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup();
    }

    /** The speech engine answers that it is ready, as a phone's engine does. */
    static void ready(TextToSpeech tts) {
        // The shadow engine's init listener is called by hand with SUCCESS, after US English is
        // marked as available.
        ShadowTextToSpeech.addLanguageAvailability(Locale.US);
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        idle();
    }

    @Test
    public void hubFromHomeSavesSwitchesAndOpensTheVoiceSettings() {
        ActHome home = Robolectric.buildActivity(ActHome.class).setup().get();
        // Drops any intents already queued by the home screen, so the next one followed comes from
        // the settings icon.
        shadowOf(app).clearNextStartedActivities();
        click(home, R.id.ic_settings);
        SettingsActivityPSix hub = follow(SettingsActivityPSix.class).get();
        click(hub, R.id.allow_lower_ringtone);
        click(hub, R.id.shake_switch);
        click(hub, R.id.volume_keys_switch);
        // Each fallback is true, so these pass only if the three switch clicks wrote false.
        assertFalse(prefs.getBoolean("allowVolumeLower", true));
        assertFalse(prefs.getBoolean("shake_device", true));
        assertFalse(prefs.getBoolean("volumeUpDown", true));
        click(hub, R.id.layout_speech);
        follow(ActSettings.class);
    }

    @Test
    public void testVoiceSpeaksWithTheSavedLanguagePitchAndRate() {
        // The values are in the file before the screen is built. The checks below expect pitch 2.0
        // and rate 1.5 to reach the engine's params bundle as 200 and 150, each value times 100.
        prefs.edit().putString("key1", "fr").putFloat("pitch", 2f).putFloat("rate", 1.5f).apply();
        ActSettings settings = Robolectric.buildActivity(ActSettings.class).setup().get();
        ready(settings.tts);
        // Once the engine reports ready, the test-voice row is expected to be enabled.
        assertTrue(settings.speechOptionLayout.isEnabled());
        click(settings, R.id.speechoption);
        assertEquals(app.getString(R.string.Test_Voice_Txt), shadowOf(settings.tts).getLastSpokenText());
        assertEquals("fr", shadowOf(settings.tts).getCurrentLanguage().getLanguage());
        Bundle params = ReflectionHelpers.getField(settings.tts, "mParams");
        assertEquals(200, params.getInt("pitch"));
        assertEquals(150, params.getInt("rate"));
    }

    @Test
    public void languageChoiceSavesTheNameAndTheSpeechLocale() {
        ActSpeechLanguage screen = Robolectric.buildActivity(ActSpeechLanguage.class).setup().get();
        ready(screen.tts);
        // Item 0 of the adapter is one group of radio buttons; the loop clicks the one labelled
        // "French".
        ViewGroup group = (ViewGroup) ((ListView) screen.findViewById(R.id.listView)).getAdapter().getView(0, null, null);
        for (int i = 0; i < group.getChildCount(); i++) {
            if ("French".contentEquals(((RadioButton) group.getChildAt(i)).getText())) {
                group.getChildAt(i).performClick();
            }
        }
        click(screen, R.id.close_icon);
        // Choosing French is expected to save the name, the language code "fr" and the country
        // code "FR" under three keys.
        assertEquals("French", prefs.getString("lang", null));
        assertEquals("fr", prefs.getString("key1", null));
        assertEquals("FR", prefs.getString("key2", null));
        assertTrue(screen.isFinishing());
    }

    /** Taps row `row` of the pitch or rate list, then Done. */
    static void choose(Activity screen, int row) {
        // getChildAt counts visible rows, so row matches the adapter position only while the list
        // is not scrolled, as right after setup.
        ListView list = screen.findViewById(R.id.listView);
        list.getChildAt(row).performClick();
        click(screen, R.id.close_icon);
    }

    static boolean checkedRow(Activity screen, int row) {
        ListView list = screen.findViewById(R.id.listView);
        // Reads the radio button inside the given visible row.
        return ((RadioButton) list.getChildAt(row).findViewById(R.id.radioButton)).isChecked();
    }

    @Test
    public void pitchChoiceIsSavedAndShownAgain() {
        ActSpeechPitch screen = Robolectric.buildActivity(ActSpeechPitch.class).setup().get();
        // Row 4 is expected to save a pitch of 2.0 with the pitch_very_high label, and a rebuilt
        // screen shows row 4 checked again.
        choose(screen, 4);
        assertEquals(2f, prefs.getFloat("pitch", 0), 0);
        assertEquals(app.getString(R.string.pitch_very_high), prefs.getString("pitchName", null));
        assertTrue(screen.isFinishing());
        assertTrue(checkedRow(Robolectric.buildActivity(ActSpeechPitch.class).setup().get(), 4));
    }

    @Test
    public void rateChoiceIsSavedAndShownAgain() {
        ActSpeechRate screen = Robolectric.buildActivity(ActSpeechRate.class).setup().get();
        // Row 1 is expected to save a rate of 0.75 with the rate_low label, and a rebuilt screen
        // shows row 1 checked.
        choose(screen, 1);
        assertEquals(0.75f, prefs.getFloat("rate", 0), 0);
        assertEquals(app.getString(R.string.rate_low), prefs.getString("rateName", null));
        assertTrue(screen.isFinishing());
        assertTrue(checkedRow(Robolectric.buildActivity(ActSpeechRate.class).setup().get(), 1));
    }

    @Test
    public void pickedSoundsBecomeThePhoneDefaults() {
        // A known current ringtone is stored first, so a change is visible after the pick.
        Settings.System.putString(app.getContentResolver(), Settings.System.RINGTONE, "content://media/internal/audio/media/1");
        ActivityController<ActEditPreferences> controller = Robolectric.buildActivity(ActEditPreferences.class).setup();
        ActEditPreferences screen = controller.get();
        shadowOf(app).clearNextStartedActivities();
        ListView list = screen.findViewById(android.R.id.list);
        // Clicking the first preference is expected to start the system ringtone picker.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent picker = shadowOf(screen).getNextStartedActivity();
        assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, picker.getAction());
        Uri picked = Uri.parse("content://media/internal/audio/media/7");
        // The picked URI is returned the same way the picker would, in its picked-URI extra.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, picked));
        // The phone default is checked only after the screen is paused.
        controller.pause();
        assertEquals(picked, RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE));
    }

    @Test
    public void volumeBarsSetTheStreamsAndApplyOpensTheResult() {
        // With the reward flag set to "0", Apply is expected to lead straight to the result
        // screen.
        AppPreferences.get(app).prefs.edit().putString("reward_apply", "0").apply();
        ActVolumeControl screen = Robolectric.buildActivity(ActVolumeControl.class).setup().get();
        AudioManager audio = (AudioManager) app.getSystemService(Activity.AUDIO_SERVICE);
        int[] bars = {R.id.sb_ring, R.id.sb_media, R.id.sb_notification};
        int[] streams = {AudioManager.STREAM_RING, AudioManager.STREAM_MUSIC, AudioManager.STREAM_NOTIFICATION};
        for (int i = 0; i < 3; i++) {
            SeekBar bar = screen.findViewById(bars[i]);
            int before = audio.getStreamVolume(streams[i]);
            // Each right-arrow key press moves the bar up by its key step, ten times per bar.
            for (int press = 0; press < 10; press++) {
                bar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
            }
            // The expected volume is the stream maximum times the bar's progress over 100, with
            // integer division; for example, a maximum of 15 with progress 40 gives 600 / 100 = 6.
            assertEquals(audio.getStreamMaxVolume(streams[i]) * bar.getProgress() / 100, audio.getStreamVolume(streams[i]));
            assertTrue(audio.getStreamVolume(streams[i]) > before);
        }
        // follow asserts that Apply started the result screen and no other.
        click(screen, R.id.btn_dilogYes);
        follow(ActResult.class);
    }
}
