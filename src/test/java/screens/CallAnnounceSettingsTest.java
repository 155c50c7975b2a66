package screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.startup.InitializationProvider;

import com.facebook.b_2;
import com.lorbenex.callerid.tools.callernameannouncer.R;
import com.lorbenex.callerid.tools.callernameannouncer.ui.ActCallAnnounceSettings;
import com.lorbenex.callerid.tools.callernameannouncer.ui.ActHome;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import util.CallPermissionChecker;

/** J5: the call-announce settings save what PhoneReceiver / PhoneServices read. */
@RunWith(RobolectricTestRunner.class)
public class CallAnnounceSettingsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("SpeakCallerName", 0);

    @Before
    @After
    public void freshAppPrefs() {
        b_2.instance = null;
        Robolectric.setupContentProvider(InitializationProvider.class);
    }

    private ActCallAnnounceSettings openFromHome() {
        ActHome home = Robolectric.buildActivity(ActHome.class).setup().get();
        home.findViewById(R.id.layout_call).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(ActCallAnnounceSettings.class, next).setup().get();
    }

    private static Dialog tap(ActCallAnnounceSettings screen, int row) {
        screen.findViewById(row).performClick();
        return ShadowDialog.getLatestDialog();
    }

    private static void type(ActCallAnnounceSettings screen, int row, String text) {
        Dialog dialog = tap(screen, row);
        ((EditText) dialog.findViewById(R.id.afterCallLange)).setText(text);
        dialog.findViewById(R.id.btn_dilogYes).performClick();
    }

    private Intent idleForNextScreen() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void everySettingIsSavedForTheAnnouncerAndApplyLeadsToResult() {
        ActCallAnnounceSettings screen = openFromHome();
        screen.findViewById(R.id.Call_Switch).performClick();
        ((ViewGroup) tap(screen, R.id.rl_delay_between_announcement).findViewById(R.id.radioGroup)).getChildAt(3).performClick();
        ((ViewGroup) tap(screen, R.id.repeatCollerAnouncment).findViewById(R.id.radioGroup)).getChildAt(5).performClick();
        type(screen, R.id.call_caller_name_before_text, "Hello");
        type(screen, R.id.call_caller_name_after_text, "rings");
        Dialog battery = tap(screen, R.id.battery_percent_lay);
        ((SeekBar) battery.findViewById(R.id.seekbar_battery_percent)).setProgress(40);
        battery.findViewById(R.id.battery_button_ok).performClick();
        assertEquals("8", ((TextView) screen.findViewById(R.id.repeat_caller_announcer_label)).getText().toString().trim());

        tap(screen, R.id.btn_dilogYes).findViewById(R.id.get_it).performClick();
        assertEquals(".ui.ActResult", idleForNextScreen().getComponent().getShortClassName());
        assertFalse(CallPermissionChecker.canAnnounce(app));
        assertEquals(4000, prefs.getInt("DelayInMilliSeconds", 2000));
        assertEquals(8, prefs.getInt("RepeatSpeakCount", 4));
        assertEquals("Hello", prefs.getString("Before_announcment_pref", "Excuse me "));
        assertEquals("rings", prefs.getString("After_announcment_pref", "is calling you"));
        assertEquals(40, prefs.getInt("battry_precent_pref", 15));

        screen.findViewById(R.id.close_button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void applyWithoutRewardKeepsTextsSavedElsewhere() {
        b_2.a(app).a.edit().putString("reward_apply", "0").commit();
        prefs.edit().putString("Before_announcment_pref", "Hi").commit();
        ActCallAnnounceSettings screen = openFromHome();
        type(screen, R.id.call_caller_name_after_text, "rings");
        screen.findViewById(R.id.btn_dilogYes).performClick();
        assertEquals(".ui.ActResult", shadowOf(app).getNextStartedActivity().getComponent().getShortClassName());
        assertEquals("Hi", prefs.getString("Before_announcment_pref", null));
        assertEquals("rings", prefs.getString("After_announcment_pref", null));
    }

    @Test
    public void resetClearsTheSettingsAndReopensTheScreen() {
        prefs.edit().putInt("RepeatSpeakingOption", 5).putBoolean("call", false).commit();
        ActCallAnnounceSettings screen = openFromHome();
        tap(screen, R.id.reset_to_default).findViewById(R.id.btn_dilogYes).performClick();
        assertTrue(prefs.getAll().isEmpty());
        assertTrue(screen.isFinishing());
        Intent again = shadowOf(app).getNextStartedActivity();
        ActCallAnnounceSettings fresh = Robolectric.buildActivity(ActCallAnnounceSettings.class, again).setup().get();
        assertEquals("4", ((TextView) fresh.findViewById(R.id.repeat_caller_announcer_label)).getText());
        assertTrue(prefs.getBoolean("call", false));
    }
}
