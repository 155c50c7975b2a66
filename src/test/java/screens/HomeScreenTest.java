/*
 * Robolectric tests for the home screen: the cards, the settings icon and the three pager pages
 * must each start a given screen, in a given order. The permission test replays results into
 * onRequestPermissionsResult by hand and checks which permission is asked next and what alert is
 * shown. The call-screening test follows the role request started from the prompt dialog and
 * expects no prompt on a later home screen once the result is OK. Every target screen is
 * identified only by the short class name of the intent that was started.
 */
package screens;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.role.RoleManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lorbenex.callerid.tools.callernameannouncer.R;
import com.lorbenex.callerid.tools.callernameannouncer.ui.ActHome;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** J4: the home screen, its prompts and the ways into the other screens. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Consumes one intent from the application's started-activity queue, so each click must be
     * followed by exactly one call.
     */
    private String opened() {
        return shadowOf(app).getNextStartedActivity().getComponent().getShortClassName();
    }

    @Test
    public void homeCardsTabsAndIconOpenEveryScreen() {
        ActHome home = Robolectric.buildActivity(ActHome.class).setup().get();
        List<String> screens = new ArrayList<>();
        home.findViewById(R.id.layout_call).performClick();
        screens.add(opened());
        home.findViewById(R.id.layout_sms).performClick();
        screens.add(opened());
        home.findViewById(R.id.ic_settings).performClick();
        screens.add(opened());
        ViewPager2 pager = home.findViewById(R.id.viewPager);
        TabLayout tabs = home.findViewById(R.id.tabLayout);
        // Selecting a tab and then idling lets the pager lay out that page. Child 0 of a
        // ViewPager2 is its inner RecyclerView, whose holder at the page index gives that page's
        // view. The third page's button has a different id from the first two.
        for (int page = 0; page < 3; page++) {
            tabs.getTabAt(page).select();
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView pages = (RecyclerView) pager.getChildAt(0);
            pages.findViewHolderForAdapterPosition(page).itemView
                    .findViewById(page == 2 ? R.id.btn_go_settings : R.id.btn_dilog_action).performClick();
            screens.add(opened());
        }
        // The first three entries come from the call card, the SMS card and the settings icon; the
        // last three come from pages 0, 1 and 2 in turn.
        assertEquals(Arrays.asList(".ui.ActCallAnnounceSettings", ".ui.ActSmsAnnounceSettings",
                ".ui.SettingsActivityPSix", ".ui.ActMainSettings", ".ui.SettingsActivityPSix",
                ".lastfourscreen.SettingActivity"), screens);
    }

    @Test
    public void asksContactsThenPhoneStateAndAlertsOnDenial() {
        ActHome home = Robolectric.buildActivity(ActHome.class).setup().get();
        // Setting up the screen should already have requested contacts access as its first
        // permission.
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_CONTACTS, asked.requestedPermissions[0]);
        // Request code 100 is replayed with a denial; the screen is expected to answer with an
        // alert showing the pay_attetion text.
        home.onRequestPermissionsResult(100, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(home.getString(R.string.pay_attetion), shadowOf(alert).getMessage());

        // The permission is granted to the application before the grant result is replayed, so the
        // screen sees access actually held and moves on to phone state with request code 300.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        home.onRequestPermissionsResult(100, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        asked = shadowOf(home).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_PHONE_STATE, asked.requestedPermissions[0]);
        assertEquals(300, asked.requestCode);
    }

    @Test
    public void callScreeningPromptAsksForTheRoleUntilItIsGranted() {
        ActHome home = Robolectric.buildActivity(ActHome.class).setup().get();
        // The prompt is expected to be showing right after setup.
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        // Clicking the prompt's root layout must start the system role request for call screening
        // with code 1221 and dismiss the prompt.
        prompt.findViewById(R.id.RootLayoutEvent).performClick();
        ShadowActivity.IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(RoleManager.ROLE_CALL_SCREENING, request.intent.getStringExtra(Intent.EXTRA_ROLE_NAME));
        assertEquals(1221, request.requestCode);
        assertFalse(prompt.isShowing());

        shadowOf(home).receiveResult(request.intent, Activity.RESULT_OK, null);
        // Resetting the shadow's record of dialogs means the null check below sees only dialogs
        // from the next home screen.
        ShadowDialog.reset();
        Robolectric.buildActivity(ActHome.class).setup();
        assertNull(ShadowDialog.getLatestDialog());
    }
}
