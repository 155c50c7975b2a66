/*
 * Robolectric tests that drive the call-announce settings screen through its own rows and dialogs,
 * then read the "SpeakCallerName" preference file to check what was stored. Each test reaches the
 * screen by clicking the call card on a newly built home screen and building the activity from the
 * intent home started. The helper tap clicks a row and returns the latest dialog, and type fills
 * that dialog's text box and confirms it. The Apply path is checked by the next started activity,
 * and the reset path by an empty preference file and a rebuilt screen.
 */
package screens;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.facebook.AppPreferences;
import com.lorbenex.callerid.tools.callernameannouncer.R;
import com.lorbenex.callerid.tools.callernameannouncer.ui.ActCallAnnounceSettings;
import com.lorbenex.callerid.tools.callernameannouncer.ui.ActHome;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import util.CallPermissionChecker;

/** J5: the call-announce settings save what PhoneReceiver and PhoneServices read. */
@RunWith(RobolectricTestRunner.class)
public class CallAnnounceSettingsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Mode 0 is the private mode, so this reads the same app-local file the screens under test
     * write to.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("SpeakCallerName", 0);


    /**
     * Home must start its intent before it is read here; the settings screen is then built from
     * that exact intent, extras included.
     */
    private ActCallAnnounceSettings open() {
        Robolectric.buildActivity(ActHome.class).setup().get().findViewById(R.id.layout_call).performClick();
        return Robolectric.buildActivity(ActCallAnnounceSettings.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    /**
     * Each call removes one intent from the application's queue of started activities and returns
     * its package-relative name, such as ".ui.ActResult", so repeated calls walk that queue in
     * order.
     */
    private String next() {
        return shadowOf(app).getNextStartedActivity().getComponent().getShortClassName();
    }

    /**
     * Relies on the click showing a new dialog; if it shows none, the previously shown dialog is
     * returned instead.
     */
    private static Dialog tap(ActCallAnnounceSettings screen, int row) {
        screen.findViewById(row).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * The before and after text rows both open a dialog whose box has the id afterCallLange, so
     * one helper serves both.
     */
    private static void type(ActCallAnnounceSettings screen, int row, String text) {
        Dialog dialog = tap(screen, row);
        ((EditText) dialog.findViewById(R.id.afterCallLange)).setText(text);
        dialog.findViewById(R.id.btn_dilogYes).performClick();
    }

    @Test
    public void everySettingIsSavedForTheAnnouncerAndApplyLeadsToResult() {
        ActCallAnnounceSettings screen = open();
        // In the two radio dialogs that follow, child 3 of the delay group and child 5 of the
        // repeat group are picked; the asserts below expect them to store 4000 ms and 8 repeats.
        screen.findViewById(R.id.Call_Switch).performClick();
        ((ViewGroup) tap(screen, R.id.rl_delay_between_announcement).findViewById(R.id.radioGroup)).getChildAt(3).performClick();
        ((ViewGroup) tap(screen, R.id.repeatCollerAnouncment).findViewById(R.id.radioGroup)).getChildAt(5).performClick();
        type(screen, R.id.call_caller_name_before_text, "Hello");
        type(screen, R.id.call_caller_name_after_text, "rings");
        // The seek bar is set to 40 before OK is pressed, and 40 is what the battery key must hold
        // afterwards.
        Dialog battery = tap(screen, R.id.battery_percent_lay);
        ((SeekBar) battery.findViewById(R.id.seekbar_battery_percent)).setProgress(40);
        battery.findViewById(R.id.battery_button_ok).performClick();

        // Apply shows a dialog whose get_it button continues. Idling the main looper for ten
        // seconds lets delayed posts run before the result screen is checked.
        tap(screen, R.id.btn_dilogYes).findViewById(R.id.get_it).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(".ui.ActResult", next());
        // Saving these settings does not by itself make the checker report that announcing is
        // possible.
        assertFalse(CallPermissionChecker.canAnnounce(app));
        // The second argument of each getter is only a fallback, so a key that was never written
        // would return that default and fail the check.
        assertEquals(4000, prefs.getInt("DelayInMilliSeconds", 2000));
        assertEquals(8, prefs.getInt("RepeatSpeakCount", 4));
        assertEquals("Hello", prefs.getString("Before_announcment_pref", "Excuse me "));
        assertEquals("rings", prefs.getString("After_announcment_pref", "is calling you"));
        assertEquals(40, prefs.getInt("battry_precent_pref", 15));

        // Idling again is needed before isFinishing reflects the close.
        screen.findViewById(R.id.close_button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void applyWithoutRewardKeepsTextsSavedElsewhere() {
        // This flag lives in a separate preference store; with it set to "0" the test expects
        // Apply to go straight to the result screen without the extra dialog.
        AppPreferences.get(app).prefs.edit().putString("reward_apply", "0").commit();
        // "Hi" is saved before the screen opens and only the after text is typed, so the before
        // text must come through Apply unchanged.
        prefs.edit().putString("Before_announcment_pref", "Hi").commit();
        ActCallAnnounceSettings screen = open();
        type(screen, R.id.call_caller_name_after_text, "rings");
        screen.findViewById(R.id.btn_dilogYes).performClick();
        assertEquals(".ui.ActResult", next());
        assertEquals("Hi", prefs.getString("Before_announcment_pref", null));
        assertEquals("rings", prefs.getString("After_announcment_pref", null));
    }

    @Test
    public void resetClearsTheSettingsAndReopensTheScreen() {
        // Non-default values are stored first so an empty file afterwards proves that reset
        // removed them.
        prefs.edit().putInt("RepeatSpeakingOption", 5).putBoolean("call", false).commit();
        ActCallAnnounceSettings screen = open();
        tap(screen, R.id.reset_to_default).findViewById(R.id.btn_dilogYes).performClick();
        // Empty means every key in the file is gone, not only the ones this screen shows.
        assertTrue(prefs.getAll().isEmpty());
        assertTrue(screen.isFinishing());
        // The next intent is the one the finishing screen started; building it shows the default
        // repeat label "4", and "call" reads true afterwards even though it was stored false
        // before the reset.
        ActCallAnnounceSettings fresh = Robolectric.buildActivity(ActCallAnnounceSettings.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertEquals("4", ((TextView) fresh.findViewById(R.id.repeat_caller_announcer_label)).getText());
        assertTrue(prefs.getBoolean("call", false));
    }
}
