/*
 * Checks the first-launch and later-launch paths from the splash screen through language choice
 * and onboarding to home. It also checks how the stored flags change the number of onboarding
 * pages. Each test reads and writes the app's preference store directly through the handle fetched
 * in setUp. next polls the shadow application for the activity the previous screen started,
 * asserts its class, builds it and idles. chooseLanguage finds a row by name, taps it and then
 * taps done. The default Locale is restored after every test, since the screens under test may
 * change it.
 */
package com.lorbenex.callerid.tools.callernameannouncer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.AppPreferences;
import com.lorbenex.callerid.tools.callernameannouncer.language.LanguageActivity;
import com.lorbenex.callerid.tools.callernameannouncer.onbording.OnBordingActivity;
import com.lorbenex.callerid.tools.callernameannouncer.ui.ActHome;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Locale;

/** J1-J3: the start from the launcher through the language screen and onboarding to home. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Captured when the instance is built, before the test body runs, so tearDown can put back the
     * device's locale; JUnit builds a new instance for each test method.
     */
    private final Locale deviceLocale = Locale.getDefault();
    private Application app;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The store the app itself reads, so keys written here steer the screens, and keys the
        // screens write can be asserted.
        prefs = AppPreferences.get(app).prefs;
    }

    @After
    public void tearDown() {
        Locale.setDefault(deviceLocale);
    }

    /**
     * Advances virtual time on the main looper; delayed posts that fall due within millis run in
     * order.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the screen the app started last and returns it. */
    private Activity next(Class<? extends Activity> expected) {
        // Checks once without waiting, then polls in one-second steps for up to thirty seconds; a
        // screen that starts nothing in that time fails the test.
        Intent intent = shadowOf(app).getNextStartedActivity();
        for (int second = 0; intent == null && second < 30; second++) {
            idle(1000);
            intent = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(expected, intent).setup().get();
        // Two more seconds let the new screen's delayed start-up work run before the caller
        // inspects it.
        idle(2000);
        return activity;
    }

    /** Taps the language row with the given name, waits for done to show and taps it. */
    static void chooseLanguage(Activity language, String name) {
        RecyclerView list = language.findViewById(R.id.rv_language);
        // Scrolls to each position because a RecyclerView binds only rows near the viewport, and
        // findViewHolderForAdapterPosition returns null for an unbound row.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idle(100);
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            // contentEquals compares against the CharSequence as it stands. If no row matches,
            // nothing is picked, but done is still tapped.
            if (name.contentEquals(((TextView) row.findViewById(R.id.tvItemName)).getText())) {
                row.findViewById(R.id.cv_language).performClick();
                break;
            }
        }
        // Gives done time to appear after the pick, before it is tapped.
        idle(1500);
        language.findViewById(R.id.iv_done).performClick();
        idle(100);
    }

    @Test
    public void firstStartGoesFromSplashThroughLanguageAndOnboardingToHome() {
        // On an empty preference store the splash routes to the language screen.
        Robolectric.buildActivity(SplashActivity.class).setup();
        Activity language = next(LanguageActivity.class);
        chooseLanguage(language, "Español");
        assertEquals("es", prefs.getString("language_code", null));

        Activity onboarding = next(OnBordingActivity.class);
        // The Spanish title shows that the chosen locale reached onboarding's resources.
        assertEquals("Escucha quién llama", ((TextView) onboarding.findViewById(R.id.txt)).getText().toString());
        ViewPager2 pager = OnBordingActivity.viewPager;
        // One click per page; for each page the first of the three button ids found on it is
        // clicked. Once the last page is clicked, onboarding is expected to finish.
        for (int page = 0; page < pager.getAdapter().getItemCount(); page++) {
            View current = ((RecyclerView) pager.getChildAt(0))
                    .findViewHolderForAdapterPosition(pager.getCurrentItem()).itemView;
            for (int next : new int[] {R.id.next_button, R.id.img_arrow, R.id.action_text}) {
                if (current.findViewById(next) != null) {
                    current.findViewById(next).performClick();
                    break;
                }
            }
            idle(1000);
        }
        assertTrue(onboarding.isFinishing());
        assertFalse(prefs.getBoolean("is_first_time", true));
        Activity home = next(ActHome.class);
        assertEquals("es", home.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void laterStartShowsTheLanguageScreenAgainAndDoneNeedsAPick() {
        // apply updates the in-memory values at once, so the splash built next already sees a
        // returning user with French saved.
        prefs.edit().putBoolean("is_first_time", false).putString("language_code", "fr").apply();
        Robolectric.buildActivity(SplashActivity.class).setup();
        LanguageActivity language = (LanguageActivity) next(LanguageActivity.class);
        // On a later start the language screen runs with firstTime false, yet it already shows the
        // saved locale.
        assertFalse(language.firstTime);
        assertEquals("fr", language.getResources().getConfiguration().getLocales().get(0).getLanguage());

        // Done with no pick made shows a toast and starts nothing.
        language.findViewById(R.id.iv_done).performClick();
        assertEquals("Please Select Language", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());

        chooseLanguage(language, "English");
        assertEquals("en", prefs.getString("language_code", null));
        next(OnBordingActivity.class);
        assertFalse(prefs.getBoolean("is_first_time", true));
    }

    @Test
    public void onboardingShowsTheFullScreenAdPageOnlyWhenItsFlagIsOn() {
        // With default flags there are six pages. Setting native_fullscreen_1 to 0 drops one page
        // on a first run. After is_first_time is false, native_fullscreen1_2nd decides instead, so
        // the count is six again until that flag is 0 as well.
        assertEquals(6, pages());
        prefs.edit().putString("native_fullscreen_1", "0").apply();
        assertEquals(5, pages());
        prefs.edit().putBoolean("is_first_time", false).apply();
        assertEquals(6, pages());
        prefs.edit().putString("native_fullscreen1_2nd", "0").apply();
        assertEquals(5, pages());
    }

    /**
     * Builds a new onboarding on each call; the static pager then refers to the newest instance.
     */
    private static int pages() {
        Robolectric.buildActivity(OnBordingActivity.class).setup();
        return OnBordingActivity.viewPager.getAdapter().getItemCount();
    }
}
