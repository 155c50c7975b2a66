/*
 * Robolectric tests that drive the caller-name announcer's settings screens by clicking their
 * views, then check what those clicks save, which activity they start and what they change in
 * system state. Each test builds its own activities, and the click, follow, idle, ready and choose
 * helpers come from VoiceJobsTest. Results are read from the app's preference stores, the shadow
 * application's queue of started intents, the audio and ringtone settings, and the latest shown
 * dialog. Paths that wait on a delay are moved forward by advancing the main looper's clock with
 * idleFor rather than by sleeping.
 */
package voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static voice.VoiceJobsTest.click;
import static voice.VoiceJobsTest.follow;
import static voice.VoiceJobsTest.idle;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.facebook.AppPreferences;
import com.lorbenex.callerid.tools.callernameannouncer.R;
import com.lorbenex.callerid.tools.callernameannouncer.ui.ActEditPreferences;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/** The rules, branches and error paths the voice and sound jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class VoiceRulesTest {
    /**
     * The application Robolectric creates for each test, so preferences and started intents do not
     * carry over from one test to the next.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The private store, mode 0, under the name "SpeakCallerName"; the tests read the screens'
     * saved choices from it.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("SpeakCallerName", 0);

    /** The app's holder of remote flags is a static: bind it to each test's own preferences. */

    private Intent next() {
        // Draining the main looper first lets work that a click posted run and start its activity
        // before the queue is read; without it, a start posted by the click would be missed.
        idle();
        // This removes the next started intent from the queue, or returns null when none was
        // started, which is how tests prove a click opened nothing.
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Without notification policy access, the switch only sends the user to grant it and saves
     * nothing. With access, the latest switch turned on sets the ringer: silent, then vibrate, and
     * both off gives normal.
     */
    @Test
    public void silentAndVibrateNeedPolicyAccessAndSetTheRingerMode() {
        SettingsActivityPSix hub = Robolectric.buildActivity(SettingsActivityPSix.class).setup().get();
        AudioManager audio = (AudioManager) app.getSystemService(Activity.AUDIO_SERVICE);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Activity.NOTIFICATION_SERVICE);
        shadowOf(notifications).setNotificationPolicyAccessGranted(false);
        click(hub, R.id.announce_silent_switch);
        assertEquals("android.settings.NOTIFICATION_POLICY_ACCESS_SETTINGS", next().getAction());
        assertFalse(hub.silentModeSwitch.isChecked());
        assertFalse(prefs.getBoolean("AnnouncewhileSilentMode", false));

        shadowOf(notifications).setNotificationPolicyAccessGranted(true);
        click(hub, R.id.announce_silent_switch);
        assertTrue(prefs.getBoolean("AnnouncewhileSilentMode", false));
        assertEquals(AudioManager.RINGER_MODE_SILENT, audio.getRingerMode());
        click(hub, R.id.announce_vibrate_switch);
        assertTrue(prefs.getBoolean("AnnouncewhileVibrationMode", false));
        assertEquals(AudioManager.RINGER_MODE_VIBRATE, audio.getRingerMode());
        click(hub, R.id.announce_silent_switch);
        click(hub, R.id.announce_vibrate_switch);
        assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.getRingerMode());
    }

    /**
     * Beyond checking where each hub row leads, the share click is shown to disable the speech row
     * until two seconds of looper time have passed.
     */
    @Test
    public void hubRowsRateShowPrivacyShareOpenVolumeAndGoBack() {
        SettingsActivityPSix hub = Robolectric.buildActivity(SettingsActivityPSix.class).setup().get();
        String pkg = app.getPackageName();
        click(hub, R.id.layout_rate);
        assertEquals("market://details?id=" + pkg, next().getDataString());
        click(hub, R.id.layout_privacy);
        assertEquals("https://privacy-policy.example/home", next().getDataString());
        click(hub, R.id.layout_share);
        // The share row starts a chooser, and the intent actually shared is carried inside it as
        // EXTRA_INTENT.
        Intent share = next().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + pkg));
        assertFalse(hub.binding.speechLayout.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(hub.binding.speechLayout.isEnabled());
        click(hub, R.id.layout_volume);
        follow(ActVolumeControl.class);
        click(hub, R.id.ic_back);
        assertTrue(hub.isFinishing());
    }

    /**
     * Each row of the voice settings screen maps to its own screen: the fourth row to preferences,
     * the first to language, the third to pitch and the second to rate.
     */
    @Test
    public void voiceSettingsRowsOpenTheirScreens() {
        ActSettings settings = Robolectric.buildActivity(ActSettings.class).setup().get();
        click(settings, R.id.fourth_option_layout);
        follow(ActEditPreferences.class);
        click(settings, R.id.first_option_layout);
        follow(ActSpeechLanguage.class);
        click(settings, R.id.third_option_layout);
        follow(ActSpeechPitch.class);
        click(settings, R.id.second_option_layout);
        follow(ActSpeechRate.class);
    }

    @Test
    public void applyGoesToTheResultThroughTheAdOnlyWhenRewardIsOn() {
        // The remote flag is written to AppPreferences' own store, not to "SpeakCallerName"; "0"
        // means apply opens the result directly.
        AppPreferences.get(app).prefs.edit().putString("reward_apply", "0").apply();
        ActSettings settings = Robolectric.buildActivity(ActSettings.class).setup().get();
        click(settings, R.id.button);
        follow(ActResult.class);

        AppPreferences.get(app).prefs.edit().putString("reward_apply", "1").apply();
        click(settings, R.id.button);
        // With the flag at "1", the click only shows a dialog, and nothing starts until its button
        // is pressed and five seconds of looper time pass.
        assertNull(next());
        ShadowDialog.getLatestDialog().findViewById(R.id.enable_reware_butotn).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        follow(ActResult.class);

        // The flag is still "1" here, so the volume screen's yes button takes the same path
        // through a dialog and the five-second wait.
        ActVolumeControl volume = Robolectric.buildActivity(ActVolumeControl.class).setup().get();
        click(volume, R.id.btn_dilogYes);
        assertNull(next());
        ShadowDialog.getLatestDialog().findViewById(R.id.get_it).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        follow(ActResult.class);
    }

    @Test
    public void savedLanguageIsCheckedAgainAndEachNameHasItsLocale() {
        // The saved name "Hindi" must come back checked when the screen opens.
        prefs.edit().putString("lang", "Hindi").apply();
        ActSpeechLanguage screen = Robolectric.buildActivity(ActSpeechLanguage.class).setup().get();
        VoiceJobsTest.ready(screen.tts);
        // The list holds a single RadioGroup at position 0, and each button in it is found by its
        // language name as tag.
        RadioGroup group = (RadioGroup) ((ListView) screen.findViewById(R.id.listView)).getAdapter().getView(0, null, null);
        RadioButton hindi = group.findViewWithTag("Hindi");
        RadioButton english = group.findViewWithTag("English");
        assertTrue(hindi.isChecked());
        english.performClick();
        assertFalse(hindi.isChecked());
        // Choosing a language also saves its locale, split into language in "key1" and country in
        // "key2": English gives "en" and "US", Hindi "hi" and "IN".
        assertEquals("en", prefs.getString("key1", null));
        assertEquals("US", prefs.getString("key2", null));
        hindi.performClick();
        assertFalse(english.isChecked());
        assertEquals("hi", prefs.getString("key1", null));
        assertEquals("IN", prefs.getString("key2", null));
    }

    @Test
    public void lowerPitchesReachTheVoiceBelowNormalAndRiseWithTheChoice() {
        // Starting from 0 makes the first row's pitch strictly positive; each later row must then
        // give a higher value, and all stay below 100.
        int previous = 0;
        for (int row = 0; row < 3; row++) {
            VoiceJobsTest.choose(Robolectric.buildActivity(ActSpeechPitch.class).setup().get(), row);
            ActSettings settings = Robolectric.buildActivity(ActSettings.class).setup().get();
            VoiceJobsTest.ready(settings.tts);
            click(settings, R.id.speechoption);
            // The pitch reaches the speech engine as an int in its "mParams" Bundle, which the
            // test reads by reflection after the speech option click.
            Bundle params = ReflectionHelpers.getField(settings.tts, "mParams");
            int pitch = params.getInt("pitch");
            assertTrue(pitch > previous && pitch < 100);
            previous = pitch;
        }
    }

    /**
     * Pressing done with no row chosen leaves both the pitch and rate screens open and writes
     * neither key.
     */
    @Test
    public void doneWithNothingChosenSavesNothingAndStays() {
        Activity pitch = Robolectric.buildActivity(ActSpeechPitch.class).setup().get();
        click(pitch, R.id.close_icon);
        Activity rate = Robolectric.buildActivity(ActSpeechRate.class).setup().get();
        click(rate, R.id.close_icon);
        assertFalse(pitch.isFinishing() || rate.isFinishing());
        assertFalse(prefs.contains("pitch") || prefs.contains("rate"));
    }

    @Test
    public void withoutWriteAccessSoundsAskForItAndChangeNothing() {
        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Activity.APP_OPS_SERVICE);
        // Setting the write-settings app op to errored makes the preferences screen lack the
        // permission for system settings.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        // The ringtone in place before the screen opens; it must survive until the permission is
        // granted.
        String before = "content://media/internal/audio/media/1";
        Settings.System.putString(app.getContentResolver(), Settings.System.RINGTONE, before);
        // The sounds the screen should apply are read from the default preferences, not from
        // "SpeakCallerName".
        android.preference.PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("ringtone", "content://media/internal/audio/media/7")
                .putString("alarm", "content://media/internal/audio/media/8").apply();
        ActivityController<ActEditPreferences> controller = Robolectric.buildActivity(ActEditPreferences.class).setup();
        Intent ask = next();
        // Opening the screen without the permission starts the system page for granting write
        // settings, aimed at this package.
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, ask.getAction());
        assertEquals("package:" + app.getPackageName(), ask.getDataString());
        controller.pause();
        assertEquals(before, Settings.System.getString(app.getContentResolver(), Settings.System.RINGTONE));

        // Granted: the saved ringtone is applied; the alarm, silent (no default), stays silent.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // Resuming runs the permission check again, and now that it passes, the saved sounds are
        // applied.
        controller.resume();
        assertEquals("content://media/internal/audio/media/7", Settings.System.getString(app.getContentResolver(), Settings.System.RINGTONE));
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_ALARM));
    }
}
