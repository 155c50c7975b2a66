/*
 * Robolectric tests for the screen that edits the call and SMS announcement texts, delay, repeat
 * count and battery threshold. The screen is reached from the first page of the home pager, and
 * each change is read back from the "SpeakCallerName" file right after its dialog is confirmed,
 * with no Apply step. The helpers tap and type click a row, take the latest dialog, fill its
 * name_editText box and press yes. The reset test then rebuilds the screen from the intent it
 * started and checks that a default text comes back.
 */
package screens;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.lorbenex.callerid.tools.callernameannouncer.R;
import com.lorbenex.callerid.tools.callernameannouncer.ui.ActHome;
import com.lorbenex.callerid.tools.callernameannouncer.ui.ActMainSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** J7: the call and SMS texts screen saves each setting at once, under the announcers' keys. */
@RunWith(RobolectricTestRunner.class)
public class MainSettingsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("SpeakCallerName", 0);

    /**
     * Idling before the lookup lets the pager lay out its first page; without it the holder lookup
     * can return null.
     */
    private ActMainSettings openFromHome() {
        ActHome home = Robolectric.buildActivity(ActHome.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager2 pager = home.findViewById(R.id.viewPager);
        ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.btn_dilog_action).performClick();
        return Robolectric.buildActivity(ActMainSettings.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    /**
     * Returns whichever dialog was shown last, so it assumes the row's click shows one.
     */
    private static Dialog tap(ActMainSettings screen, int row) {
        screen.findViewById(row).performClick();
        return ShadowDialog.getLatestDialog();
    }

    private static void type(ActMainSettings screen, int row, String text) {
        Dialog dialog = tap(screen, row);
        ((EditText) dialog.findViewById(R.id.name_editText)).setText(text);
        dialog.findViewById(R.id.yes).performClick();
    }

    @Test
    public void eachSettingIsSavedAtOnce() {
        ActMainSettings screen = openFromHome();
        type(screen, R.id.edt_before_caller_name_set, "Hello");
        // The value is checked straight after confirming, so each row must save on its own.
        assertEquals("Hello", prefs.getString("Before_announcment_pref", null));
        type(screen, R.id.edt_after_caller_name_set, "rings");
        assertEquals("rings", prefs.getString("After_announcment_pref", null));
        // Before anything is typed, the SMS-before dialog is expected to show "You have a message
        // from" in its box.
        assertEquals("You have a message from", ((EditText) tap(screen, R.id.btn_before_sms_announcement_set)
                .findViewById(R.id.name_editText)).getText().toString());
        type(screen, R.id.btn_before_sms_announcement_set, "From");
        assertEquals("From", prefs.getString("before_sms_announcment_pref", null));
        type(screen, R.id.btn_after_sms_announcement_set, "says");
        assertEquals("says", prefs.getString("after_sms_announcment_pref", null));
        // This screen uses list dialogs: item 4 of the delay list is expected to store 5000 ms,
        // and item 6 of the repeat list 10 repeats.
        shadowOf((AlertDialog) tap(screen, R.id.btn_delay_speaking_set_detail)).clickOnItem(4);
        assertEquals(5000, prefs.getInt("DelayInMilliSeconds", 2000));
        shadowOf((AlertDialog) tap(screen, R.id.btn_repeat_caller_name_set_detail)).clickOnItem(6);
        assertEquals(10, prefs.getInt("RepeatSpeakCount", 4));
        Dialog battery = tap(screen, R.id.btn_battery_threshold_set);
        ((SeekBar) battery.findViewById(R.id.seekBar1)).setProgress(55);
        // The threshold is checked before OK is pressed, so moving the seek bar alone must already
        // store 55.
        assertEquals(55, prefs.getInt("battry_precent_pref", 15));
        battery.findViewById(R.id.ok).performClick();
        // The before-name field on the screen itself is expected to show the text saved through
        // its dialog.
        assertEquals("Hello", ((EditText) screen.findViewById(R.id.edt_before_caller_name_set)).getText().toString());

        screen.findViewById(R.id.btn_back_main).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void resetClearsTheSettingsAndReopensTheScreen() {
        // Stored non-default values give the reset something to remove.
        prefs.edit().putString("After_announcment_pref", "rings").putInt("RepeatSpeakCount", 10).commit();
        ActMainSettings screen = openFromHome();
        tap(screen, R.id.btn_reset_default).findViewById(R.id.yes).performClick();
        assertTrue(prefs.getAll().isEmpty());
        assertTrue(screen.isFinishing());
        ActMainSettings fresh = Robolectric.buildActivity(ActMainSettings.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // After reset, the rebuilt screen is expected to show the default after text "is calling
        // you" again.
        assertEquals("is calling you", ((EditText) fresh.findViewById(R.id.edt_after_caller_name_set)).getText().toString());
    }
}
