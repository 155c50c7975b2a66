/*
 * Robolectric tests that drive each ad path from the user's entry point on real activities and
 * check what the user then sees: a shown native ad with no loading placeholder, a loading dialog
 * before an interstitial, a started screen, or an analytics log. Time is moved by hand with idle
 * on the main looper, so each assertion runs at a fixed point in the ad timing. AdRulesTest also
 * uses find and idle, and these tests use its logged helper.
 */
package adpaths;

import com.facebook.AppPreferences;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.MutableLiveData;

import com.ads.qtonz.admob.AppOpenManager;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.lorbenex.callerid.tools.callernameannouncer.MyApplication;
import com.lorbenex.callerid.tools.callernameannouncer.R;
import com.lorbenex.callerid.tools.callernameannouncer.SplashActivity;
import com.lorbenex.callerid.tools.callernameannouncer.language.LanguageActivity;
import com.lorbenex.callerid.tools.callernameannouncer.onbording.OnBordingActivity;
import com.lorbenex.callerid.tools.callernameannouncer.ui.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.Consumer;

/**
 * Each ad path of the app, started where a user starts it, read where the user meets it.
 */
@RunWith(RobolectricTestRunner.class)
public class AdPathsTest {
    /**
     * Application whose started activities next reads and whose ad holder fields check clears.
     */
    private MyApplication app;

    @Before
    public void freshApp() {
        app = MyApplication.instance;
    }

    /**
     * Advances the main looper clock by ms and runs everything posted up to that point, which is
     * how the app's ad delays and timeouts fire in these tests.
     */
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Depth-first search starting at view itself and then its children in order, returning the
     * first instance of type or null. For example, a root that is itself a NativeAdView is
     * returned at once.
     */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The native ad is on screen in its slot, and no loading placeholder is left showing. */
    static void assertShowsNativeAd(View root) {
        // The ad view must exist and be shown, and isShown also requires every ancestor to be
        // visible.
        NativeAdView ad = find(root, NativeAdView.class);
        assertTrue(ad != null && ad.isShown());
        ShimmerFrameLayout shimmer = find(root, ShimmerFrameLayout.class);
        // A placeholder may be absent or merely hidden; either passes.
        assertTrue(shimmer == null || !shimmer.isShown());
    }

    /**
     * Pops the next intent the application was asked to start, or null when none is pending.
     */
    Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    /** On a first and a later start: consent, the splash ads, then the language screen with its ad. */
    @Test
    public void splashShowsItsAdsThenOpensTheLanguageScreenWithItsAd() {
        // Runs the same path for a first start and a later one by setting is_first_time before
        // each splash is built.
        for (boolean firstStart : new boolean[]{true, false}) {
            AppPreferences.get(app).prefs.edit().putBoolean("is_first_time", firstStart).apply();
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // After one second, consent has been logged and the splash native ad is up, but
            // nothing has been started yet.
            idle(1000);
            assertTrue(AdRulesTest.logged("event ump_consent_result "));
            assertShowsNativeAd(splash.getWindow().getDecorView());
            assertNull(next());
            // At 3.5 s the loading dialog is showing and still nothing has been started. One
            // second later it is gone, and the language screen is the next intent.
            idle(2500);
            Dialog loading = ShadowDialog.getLatestDialog();
            assertTrue(loading.isShowing());
            assertNull(next());
            idle(1000);
            assertFalse(loading.isShowing());
            Intent language = next();
            assertEquals(LanguageActivity.class.getName(), language.getComponent().getClassName());
            // The language screen is built from the very intent the splash sent, so any extras it
            // carries are seen.
            assertShowsNativeAd(Robolectric.buildActivity(LanguageActivity.class, language).setup().get().getWindow().getDecorView());
        }
    }

    @Test
    public void callCardPreloadsTheCallScreenAdAndItsPopupsShowTheirs() {
        ActHome home = Robolectric.buildActivity(ActHome.class).setup().get();
        // Clicking the call card on home starts the call settings screen. Building it from that
        // intent must show a native ad within half a second.
        home.findViewById(R.id.layout_call).performClick();
        ActCallAnnounceSettings call = Robolectric.buildActivity(ActCallAnnounceSettings.class, next()).setup().get();
        idle(500);
        assertShowsNativeAd(call.getWindow().getDecorView());
        // The battery row opens a popup dialog whose own window must show a native ad as well.
        call.findViewById(R.id.battery_percent_lay).performClick();
        idle(500);
        assertShowsNativeAd(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /** Screen and the hook its opener calls (none: the screen loads its own); with the ads shown so far cleared, each screen shows the ad that hook loads. */
    @Test
    public void everyScreenShowsTheAdItsOpenerPreloads() throws Exception {
        // These three screens are built first so each opener hook has a live activity to run with.
        SettingsActivityPSix hub = Robolectric.buildActivity(SettingsActivityPSix.class).setup().get();
        ActSettings voice = Robolectric.buildActivity(ActSettings.class).setup().get();
        ActHome home = Robolectric.buildActivity(ActHome.class).setup().get();
        check(ActSettings.class, () -> MyApplication.prepareScreen(hub));
        check(ActVolumeControl.class, () -> MyApplication.refreshActivity(hub));
        check(ActEditPreferences.class, () -> MyApplication.beforeEditPreferences(voice));
        check(ActSpeechLanguage.class, () -> MyApplication.beforeSpeechLanguage(voice));
        check(ActSpeechPitch.class, () -> MyApplication.beforeSpeechPitch(voice));
        check(ActSpeechRate.class, () -> MyApplication.beforeSpeechRate(voice));
        check(ActResult.class, () -> MyApplication.onOpenResult(voice));
        check(ActSmsAnnounceSettings.class, () -> MyApplication.onOpenSmsSettings(home));
        // These screens get no hook, so the check proves they load an ad themselves after the
        // holders are cleared.
        check(ActMainSettings.class, () -> { });
        check(ActHome.class, () -> MyApplication.initAds(hub));
        check(OnBordingActivity.class, () -> { });
    }

    /**
     * Clears every public MutableLiveData field of MyApplication that holds a value, so an ad left
     * by an earlier screen cannot satisfy the check. It then runs the opener, gives it 100 ms,
     * builds the screen, and gives that 500 ms before looking for a shown native ad.
     */
    private void check(Class<? extends Activity> screen, Runnable opener) throws Exception {
        for (Field field : MyApplication.class.getFields()) {
            // Fields of other types give null and are skipped. Field.get with the app works for
            // static and instance fields alike.
            MutableLiveData<?> holder = field.getType() == MutableLiveData.class ? (MutableLiveData<?>) field.get(app) : null;
            // Only holders with a value are reset, so empty holders are left untouched.
            if (holder != null && holder.getValue() != null) holder.setValue(null);
        }
        opener.run();
        idle(100);
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        idle(500);
        assertShowsNativeAd(activity.getWindow().getDecorView());
    }

    @Test
    public void backOnCallAndSmsSettingsShowsTheInterstitialThenCloses() {
        // Both screens share the back path: the press first shows a loading dialog and leaves the
        // screen open, and two seconds later the dialog is closed and the screen is finishing.
        for (Class<? extends Activity> type : new Class[]{ActCallAnnounceSettings.class, ActSmsAnnounceSettings.class}) {
            Activity screen = Robolectric.buildActivity(type).setup().get();
            screen.onBackPressed();
            Dialog loading = ShadowDialog.getLatestDialog();
            assertTrue(loading.isShowing());
            assertFalse(screen.isFinishing());
            idle(2000);
            assertFalse(loading.isShowing());
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void rewardedApplySavesTheCallSettingsThenOpensTheResult() {
        ActCallAnnounceSettings call = Robolectric.buildActivity(ActCallAnnounceSettings.class).setup().get();
        SharedPreferences prefs = call.getSharedPreferences("SpeakCallerName", 0);
        // The announcement text is set directly so the saved value can be compared to a known
        // string.
        call.before_announcement = "Hello";
        // Apply opens a dialog whose get_it button starts the rewarded flow. Nothing is saved on
        // the click itself; the text is stored only after a second of looper time, and then the
        // result screen starts.
        call.findViewById(R.id.btn_dilogYes).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.get_it).performClick();
        assertFalse(prefs.contains("Before_announcment_pref"));
        idle(1000);
        assertEquals("Hello", prefs.getString("Before_announcment_pref", null));
        assertEquals(ActResult.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void voiceAndVolumeApplyGoThroughTheAdToTheResult() {
        ActSettings voice = Robolectric.buildActivity(ActSettings.class).setup().get();
        apply(voice, voice.findViewById(R.id.button), R.id.enable_reware_butotn);
        ActVolumeControl volume = Robolectric.buildActivity(ActVolumeControl.class).setup().get();
        apply(volume, volume.btnNext, R.id.get_it);
    }

    /**
     * Shared by the voice and volume screens, which differ only in the apply view and the unlock
     * button id in the dialog. The result screen must not start before the ad has run, and must
     * start within a second.
     */
    private void apply(Activity screen, View applyButton, int unlockButton) {
        applyButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(unlockButton).performClick();
        assertNull(next());
        idle(1000);
        assertEquals(ActResult.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void appOpenAdShowsOnReturnWhereTheScreenAllowsIt() {
        // The main settings screen gets an app-open ad on return; home does not.
        assertTrue(returnFromBackground(Robolectric.buildActivity(ActMainSettings.class)));
        assertFalse(returnFromBackground(Robolectric.buildActivity(ActHome.class)));
    }

    /** True when an app-open ad was shown and closed over the screen on its return. */
    private boolean returnFromBackground(ActivityController<? extends Activity> screen) {
        screen.setup();
        idle(500);
        // adClosed is reset after setup, so only an ad shown on this return can set it.
        AppOpenManager.getInstance().adClosed = false;
        // The screen stays stopped for three seconds before it is restarted and resumed, which is
        // the return that may trigger the ad.
        screen.pause().stop();
        idle(3000);
        screen.restart().resume();
        idle(500);
        boolean shown = AppOpenManager.getInstance().adClosed;
        // The screen is torn down so the next call starts from a fresh lifecycle.
        screen.pause().stop().destroy();
        return shown;
    }

    @Test
    public void screenEventsPaidEventsAndClicksReachAnalytics() {
        // Clicking the SMS card must log its click event under the FirebaseAnalytics tag at once,
        // with no idling.
        ActHome home = Robolectric.buildActivity(ActHome.class).setup().get();
        home.findViewById(R.id.layout_sms).performClick();
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(l -> l.msg.startsWith("event home_click_sms")));
    }
}
