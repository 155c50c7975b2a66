/*
 * Robolectric tests of the app settings screen and its rate dialog, each starting from the
 * settings screen that the setup opens through home's third tab. Intents the app starts are read
 * back from the application shadow and, when a screen is needed, built into real activities by
 * start. They cover sharing, the legal page, back, changing the language and both rating outcomes,
 * with looper time advanced by hand for the delays in between.
 */
package com.lorbenex.callerid.tools.callernameannouncer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.facebook.AppPreferences;
import com.google.android.material.tabs.TabLayout;
import com.lorbenex.callerid.tools.callernameannouncer.language.LanguageActivity;
import com.lorbenex.callerid.tools.callernameannouncer.lastfourscreen.SettingActivity;
import com.lorbenex.callerid.tools.callernameannouncer.ui.ActHome;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Locale;

import ratedialog.RateUsDialog;

/** J16 app settings (SettingActivity) and J17 the rate-us dialog, reached from home's third tab. */
@RunWith(RobolectricTestRunner.class)
public class AppSettingsTest {
    /**
     * Default locale captured when the test instance is created and restored after each test,
     * since the language test switches the app to French.
     */
    private final Locale deviceLocale = Locale.getDefault();
    private Application app;
    private SharedPreferences prefs;
    private SettingActivity settings;

    @Before
    public void openSettingsFromHome() {
        app = RuntimeEnvironment.getApplication();
        prefs = AppPreferences.get(app).prefs;
        ActHome home = Robolectric.buildActivity(ActHome.class).setup().get();
        TabLayout tabs = home.findViewById(R.id.tabLayout);
        // Index 2 is the third tab. The pager must follow to page 2 before the settings button is
        // looked up inside it.
        tabs.getTabAt(2).select();
        idle(500);
        ViewPager2 pager = home.findViewById(R.id.viewPager);
        assertEquals(2, pager.getCurrentItem());
        // Clears intents queued by home's setup, so start reads the one sent by the settings
        // button.
        shadowOf(app).clearNextStartedActivities();
        pager.findViewById(R.id.btn_go_settings).performClick();
        settings = (SettingActivity) start(SettingActivity.class);
    }

    @After
    public void tearDown() {
        Locale.setDefault(deviceLocale);
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Skips pending intents with no component until it reaches an explicit one, so at least one
     * explicit intent must be queued. It then checks that intent's class, builds the activity from
     * the intent, and gives it one second.
     */
    private Activity start(Class<? extends Activity> expected) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        while (intent.getComponent() == null) {
            intent = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(expected, intent).setup().get();
        idle(1000);
        return activity;
    }

    /**
     * Clicks the rate row and returns the newest dialog, failing unless it is a showing
     * RateUsDialog.
     */
    private RateUsDialog openRateDialog() {
        settings.findViewById(R.id.row_rate).performClick();
        idle(100);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof RateUsDialog && dialog.isShowing());
        return (RateUsDialog) dialog;
    }

    @Test
    public void shareSendsTheShareTextAndDisablesTheRowBriefly() {
        View share = settings.findViewById(R.id.share_layout);
        share.performClick();
        Intent sent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        // The share text names the app and points to its store page by package name.
        assertEquals("Hey check out " + settings.getString(R.string.app_name)
                        + " at: https://play.google.com/store/apps/details?id=" + app.getPackageName(),
                sent.getStringExtra(Intent.EXTRA_TEXT));
        // The row is disabled right after the click and enabled again within 500 ms.
        assertFalse(share.isEnabled());
        idle(500);
        assertTrue(share.isEnabled());
    }

    @Test
    public void legalOpensItsPageAndBackFinishes() {
        settings.findViewById(R.id.row_privacy).performClick();
        Intent legal = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, legal.getAction());
        assertEquals("https://legal.example/home", legal.getDataString());
        // The back icon finishes the settings screen.
        settings.findViewById(R.id.ic_back).performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void languageFromSettingsReturnsHomeInTheChosenLanguage() {
        settings.findViewById(R.id.row_language).performClick();
        LanguageActivity language = (LanguageActivity) start(LanguageActivity.class);
        // The language screen knows it was opened from settings. After a choice it stores the
        // code, finishes, and home is started.
        assertTrue(language.openedFromSettings);
        StartTest.chooseLanguage(language, "Français");
        assertEquals("fr", prefs.getString("language_code", null));
        assertTrue(language.isFinishing());
        Activity home = start(ActHome.class);
        // Home must come up with French as its first locale and show the French label for call
        // announcement.
        assertEquals("fr", home.getResources().getConfiguration().getLocales().get(0).getLanguage());
        ArrayList<View> shown = new ArrayList<>();
        home.getWindow().getDecorView().findViewsWithText(shown, "Annonce des appels", View.FIND_VIEWS_WITH_TEXT);
        assertFalse(shown.isEmpty());
    }

    @Test
    public void aFourStarRatingIsStoredAndOpensTheStorePage() {
        RateUsDialog dialog = openRateDialog();
        // Two seconds in, the first star is already selected before any tap.
        idle(2000);
        assertTrue(dialog.findViewById(R.id.rate1).isSelected());
        // Tapping star four selects stars one to four but not five, and after 600 ms the label
        // reads Very Good.
        dialog.findViewById(R.id.rate4).performClick();
        idle(600);
        for (int star : new int[] {R.id.rate1, R.id.rate2, R.id.rate3, R.id.rate4}) {
            assertTrue(dialog.findViewById(star).isSelected());
        }
        assertFalse(dialog.findViewById(R.id.rate5).isSelected());
        assertEquals("Very Good", ((TextView) dialog.findViewById(R.id.rating_description)).getText().toString());

        // Submitting four stars stores that a rating was given, closes the dialog and opens the
        // store page in the store app, leaving settings open.
        dialog.findViewById(R.id.add_comment_button).performClick();
        assertTrue(prefs.getBoolean("IS_RATING_ALREADY_GIVEN", false));
        assertFalse(dialog.isShowing());
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
        assertEquals("com.android.vending", store.getPackage());
        assertFalse(settings.isFinishing());
    }

    @Test
    public void fewerStarsThankTheUserAndCloseStoresNothing() {
        RateUsDialog dialog = openRateDialog();
        // Closing without choosing dismisses the dialog and stores no flag at all.
        dialog.findViewById(R.id.close_button).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(prefs.contains("IS_RATING_ALREADY_GIVEN"));

        dialog = openRateDialog();
        // Two stars give Not Good. Submitting still stores the flag, but only thanks the user with
        // a toast and opens no store page.
        dialog.findViewById(R.id.rate2).performClick();
        idle(600);
        assertEquals("Not Good", ((TextView) dialog.findViewById(R.id.rating_description)).getText().toString());
        dialog.findViewById(R.id.add_comment_button).performClick();
        assertTrue(prefs.getBoolean("IS_RATING_ALREADY_GIVEN", false));
        assertEquals("Thanks for your feedback!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
