/*
 * Robolectric tests for the SMS-announce settings screen, opened through the home screen's SMS
 * card. The first test turns on the SMS switch through an explanation dialog and the system
 * notification-listener settings, marks the listener as enabled, and expects the switch to show
 * checked after the screen resumes. It then sets every other option and checks the
 * "SpeakCallerName" file after Apply. The other tests cover refusing access, and Apply with the
 * reward flag off followed by reset. open returns the controller rather than the activity so that
 * a test can pause and resume the screen.
 */
package screens;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.SharedPreferences;
import android.os.Looper;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Switch;

import com.facebook.AppPreferences;
import com.lorbenex.callerid.tools.callernameannouncer.R;
import com.lorbenex.callerid.tools.callernameannouncer.services.NotificationService;
import com.lorbenex.callerid.tools.callernameannouncer.ui.ActHome;
import com.lorbenex.callerid.tools.callernameannouncer.ui.ActSmsAnnounceSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** J6: the SMS-announce settings save what MessageServices reads; the switch follows listener access. */
@RunWith(RobolectricTestRunner.class)
public class SmsAnnounceSettingsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("SpeakCallerName", 0);


    /**
     * The controller lets a test move the screen through pause and resume around a delivered
     * result.
     */
    private ActivityController<ActSmsAnnounceSettings> open() {
        Robolectric.buildActivity(ActHome.class).setup().get().findViewById(R.id.layout_sms).performClick();
        return Robolectric.buildActivity(ActSmsAnnounceSettings.class, shadowOf(app).getNextStartedActivity()).setup();
    }

    private String next() {
        return shadowOf(app).getNextStartedActivity().getComponent().getShortClassName();
    }

    /**
     * Takes a plain Activity so the same helpers work on any screen that shows dialogs.
     */
    private static Dialog tap(Activity screen, int row) {
        screen.findViewById(row).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * The text dialogs of this screen use edt_sms_text for their box and btn_dilogYes to confirm.
     */
    private static void type(Activity screen, int row, String text) {
        Dialog dialog = tap(screen, row);
        ((EditText) dialog.findViewById(R.id.edt_sms_text)).setText(text);
        dialog.findViewById(R.id.btn_dilogYes).performClick();
    }

    @Test
    public void switchAsksForAccessAndEverySettingIsSavedForTheAnnouncer() {
        ActivityController<ActSmsAnnounceSettings> controller = open();
        ActSmsAnnounceSettings screen = controller.get();
        Switch smsSwitch = screen.findViewById(R.id.sms_switch);
        // With no listener access granted yet, the switch is expected to start unchecked.
        assertFalse(smsSwitch.isChecked());
        smsSwitch.performClick();
        // Confirming the explanation dialog is expected to open the system notification-listener
        // settings for a result.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dilogYes).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, asked.intent.getAction());
        // Storing the service's flattened component name in this secure setting is how listener
        // access is shown as granted on the device.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, NotificationService.class).flattenToString());
        // The result is delivered between pause and resume, and it is a cancel, so the checked
        // switch shows that it follows the stored access rather than the result code.
        controller.pause();
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_CANCELED, null);
        controller.resume();
        assertTrue(smsSwitch.isChecked());

        // The content switch starts off, since after Apply the smsContent key is expected true.
        screen.findViewById(R.id.content_switch).performClick();
        type(screen, R.id.before_sms_text, "From");
        // In the radio dialogs that follow, child 2 of the delay group and child 1 of the repeat
        // group are picked, which the asserts expect as 3000 ms and 1 repeat.
        type(screen, R.id.after_sms_text, "says");
        ((ViewGroup) tap(screen, R.id.delay_layout).findViewById(R.id.inner_radio_group)).getChildAt(2).performClick();
        ((ViewGroup) tap(screen, R.id.rl_repeat_sms).findViewById(R.id.inner_radio_group)).getChildAt(1).performClick();
        Dialog battery = tap(screen, R.id.Battery_Layout);
        ((SeekBar) battery.findViewById(R.id.battery_view_seekbar)).setProgress(30);
        battery.findViewById(R.id.rl_battery_ok).performClick();

        // Apply shows a dialog whose btn_ok continues; the ten-second idle lets delayed work
        // finish before the next screen is read.
        tap(screen, R.id.btn_dilogYes).findViewById(R.id.btn_ok).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(".ui.ActResult", next());
        assertTrue(prefs.getBoolean("sms", false));
        assertTrue(prefs.getBoolean("smsContent", false));
        assertEquals("From", prefs.getString("before_sms_announcment_pref", null));
        assertEquals("says", prefs.getString("after_sms_announcment_pref", null));
        // A fallback of 2000 means a delay that was never written would fail the check.
        assertEquals(3000, prefs.getInt("DelayInMilliSeconds", 2000));
        assertEquals(1, prefs.getInt("RepeatSpeakCount", 4));
        assertEquals(30, prefs.getInt("battry_precent_pref", 15));

        screen.findViewById(R.id.ic_back).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // The back icon is checked only after idling, as with Apply.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void refusingAccessTurnsTheSwitchOff() {
        ActSmsAnnounceSettings screen = open().get();
        Switch smsSwitch = screen.findViewById(R.id.sms_switch);
        smsSwitch.performClick();
        // Cancelling the explanation dialog must leave the switch off; the fallback true means the
        // key must have been written as false.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dilog_cancel).performClick();
        assertFalse(smsSwitch.isChecked());
        assertFalse(prefs.getBoolean("sms", true));
    }

    @Test
    public void applyWithoutRewardKeepsTextsAndResetClearsThem() {
        // With the reward flag set to "0", Apply is expected to go straight to the result screen.
        AppPreferences.get(app).prefs.edit().putString("reward_apply", "0").commit();
        // The after text is saved in advance and only the before text is typed, so Apply must keep
        // the text it did not touch.
        prefs.edit().putString("after_sms_announcment_pref", "says").commit();
        ActSmsAnnounceSettings screen = open().get();
        type(screen, R.id.before_sms_text, "From");
        screen.findViewById(R.id.btn_dilogYes).performClick();
        assertEquals(".ui.ActResult", next());
        assertEquals("From", prefs.getString("before_sms_announcment_pref", null));
        assertEquals("says", prefs.getString("after_sms_announcment_pref", null));

        // Reset must clear the whole file and finish the screen, and the next started screen is
        // this same settings screen again.
        tap(screen, R.id.rl_reset_sms).findViewById(R.id.btn_dilogYes).performClick();
        assertTrue(prefs.getAll().isEmpty());
        assertTrue(screen.isFinishing());
        assertEquals(".ui.ActSmsAnnounceSettings", next());
    }
}
