/*
 * Robolectric tests of the rules beneath the ad paths, driven mostly by calling the ad callbacks
 * directly with a failed load or a loaded ad rather than going through the screens. They cover
 * hidden slots when a flag is 0 or a load fails, the back-ad counter and the count a failure gives
 * back, the splash fallback unit and timeout, rewarded apply with and without a reward, the
 * app-open flag, and analytics events for revenue and clicks. Flags are strings written into the
 * app's preferences before the screen that reads them is built.
 */
package adpaths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;

import com.ads.qtonz.admob.AppOpenManager;
import com.facebook.AppPreferences;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.lorbenex.callerid.tools.callernameannouncer.MyApplication;
import com.lorbenex.callerid.tools.callernameannouncer.R;
import com.lorbenex.callerid.tools.callernameannouncer.SplashActivity;
import com.lorbenex.callerid.tools.callernameannouncer.ui.ActCallAnnounceSettings;
import com.lorbenex.callerid.tools.callernameannouncer.ui.ActMainSettings;
import com.lorbenex.callerid.tools.callernameannouncer.ui.ActResult;
import com.lorbenex.callerid.tools.callernameannouncer.ui.ActSmsAnnounceSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import ads2.AdManager;
import ads2.AlternateAdCallback;
import ads2.DelayedShowTask;
import ads2.FullScreenEventListener;
import ads2.InterstitialLoadCallback;
import ads2.PriorityAdCallback;
import ads2.RewardedLoadAndShowCallback;
import ads2.SplashInterstitialCallback;
import app.ads.PreloadAdListener;
import app.ads.RunnableAdCallback;
import callbacks.AdEventCallback;
import model.AdResult;
import paid.NativeAdCallback;
import reward.ActivityCallback;

import static adpaths.AdPathsTest.find;
import static adpaths.AdPathsTest.idle;

/**
 * The rules the ad paths rest on: empty slots, the back-ad counter, the splash timeout and
 * fallbacks, the reward, the app-open flag, and revenue reporting.
 */
@RunWith(RobolectricTestRunner.class)
public class AdRulesTest {
    /**
     * Load error handed to each callback that must take its failure path.
     */
    private static final LoadAdError NO_FILL = new LoadAdError(3, "No fill.", "", null, null);
    private MyApplication app;
    /**
     * The app's preferences, where the tests set ad flags and read the stored back-ad counter.
     */
    private SharedPreferences flags;

    @Before
    public void freshApp() {
        app = MyApplication.instance;
        flags = AppPreferences.get(app).prefs;
    }

    /** Records what the splash and native loaders report to their caller. */
    static class Calls extends AdEventCallback {
        /**
         * Counts of onAdReady and onNextAction calls, so a test can tell a single report from a
         * repeated one.
         */
        int ready, next;
        /**
         * Last native ad result reported, null until one arrives.
         */
        AdResult nativeAd;

        Calls() {
            super(6);
        }

        @Override
        public void onAdReady() {
            ready++;
        }

        @Override
        public void onNextAction() {
            next++;
        }

        @Override
        public void onNativeAdLoaded(AdResult adResult) {
            nativeAd = adResult;
        }
    }

    /**
     * Passes when no native ad view exists at all and any placeholder is absent or hidden.
     */
    static void assertSlotHidden(View root) {
        assertNull(find(root, NativeAdView.class));
        ShimmerFrameLayout shimmer = find(root, ShimmerFrameLayout.class);
        assertTrue(shimmer == null || !shimmer.isShown());
    }

    /**
     * Loads a real interstitial for the unit and returns it after 10 ms of looper time, or null if
     * the load callback has not stored one. The one-element array lets the anonymous callback
     * write the result.
     */
    InterstitialAd loadedInterstitial(String unit) {
        InterstitialAd[] ad = new InterstitialAd[1];
        InterstitialAd.load(app, unit, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                ad[0] = interstitialAd;
            }
        });
        idle(10);
        return ad[0];
    }

    @Test
    public void aSlotWithNoAdIsHiddenWhenItsFlagIsOffOrTheLoadFails() {
        // Both the call screen's slot and the popup's slot are turned off with 0 before the screen
        // is built.
        flags.edit().putString("native_call_announcer_screen", "0").putString("native_popup", "0").apply();
        ActCallAnnounceSettings call = Robolectric.buildActivity(ActCallAnnounceSettings.class).setup().get();
        // The app's return hook is also run on the call screen, and both slots must still stay
        // hidden.
        MyApplication.instance.onReturnToActivity(call);
        call.findViewById(R.id.battery_percent_lay).performClick();
        idle(500);
        assertSlotHidden(call.getWindow().getDecorView());
        assertSlotHidden(ShadowDialog.getLatestDialog().getWindow().getDecorView());

        Activity sms = Robolectric.buildActivity(ActSmsAnnounceSettings.class).setup().get();
        // A failed preload for the SMS slot must hide the slot that is already on screen.
        new PreloadAdListener(9).onAdFailedToLoad(NO_FILL);
        assertSlotHidden(sms.getWindow().getDecorView());
    }

    @Test
    public void backAdIsCountedPerSessionAFailedLoadGivesItsCountBackAndTheFlagSkipsIt() {
        // Kept as a controller so the screen can be paused and stopped later.
        org.robolectric.android.controller.ActivityController<ActCallAnnounceSettings> screen = Robolectric.buildActivity(ActCallAnnounceSettings.class).setup();
        Activity call = screen.get();
        call.onBackPressed();
        idle(2000);
        call.onBackPressed();
        idle(2000);
        // Two back-ad showings leave the stored counter at 2.
        assertEquals(2, flags.getInt("ad_load_counter", 0));
        boolean[] done = {false};
        // A failed back-ad load still runs the continuation and gives one count back, so 2 becomes
        // 1.
        new InterstitialLoadCallback(AdManager.getInstance(), call, new RunnableAdCallback(app, () -> done[0] = true)).onAdFailedToLoad(NO_FILL);
        assertTrue(done[0]);
        assertEquals(1, flags.getInt("ad_load_counter", -1));
        // Once the screen is stopped and 2.5 s pass, the in-memory counter reads 0.
        screen.pause().stop();
        idle(2500);
        assertEquals(0, app.adLoadCounter);

        // With inter_back set to 0, the back press finishes the screen at once and counts nothing.
        flags.edit().putString("inter_back", "0").apply();
        Activity sms = Robolectric.buildActivity(ActSmsAnnounceSettings.class).setup().get();
        sms.onBackPressed();
        assertTrue(sms.isFinishing());
        assertEquals(0, app.adLoadCounter);
    }

    @Test
    public void splashAdFallsBackToItsSecondUnitAndTheTimeoutMovesOn() {
        Activity screen = Robolectric.buildActivity(ActResult.class).setup().get();
        AdManager manager = AdManager.getInstance();
        // Manager state is set by hand: no ad, ads disabled, and a load marked as in progress.
        manager.interstitialAd = null;
        manager.adsEnabled = false;
        manager.interstitialLoading = true;
        Calls calls = new Calls();
        SplashInterstitialCallback splash = new SplashInterstitialCallback(calls, manager, screen, "second");
        // When the first unit fails, the splash callback loads the unit it was given. 100 ms later
        // the manager holds that ad, and onAdReady has fired once.
        splash.onAdFailedToLoad(NO_FILL);
        idle(100);
        assertEquals("second", manager.interstitialAd.getAdUnitId());
        assertEquals(1, calls.ready);
        // A failure of the alternate load moves the caller on through onNextAction.
        new AlternateAdCallback(splash, 1).onAdFailedToLoad(NO_FILL);
        assertEquals(1, calls.next);

        manager.interstitialAd = null;
        // The delayed show task finds no ad and moves on as well, raising next to 2.
        new DelayedShowTask(manager, screen, calls, 1).run();
        assertEquals(2, calls.next);
        // An ad that arrives after that is dropped: the manager keeps none and ready stays at 1,
        // so the caller is not told twice.
        splash.onInterstitialLoad(loadedInterstitial("late"));
        assertNull(manager.interstitialAd);
        assertEquals(1, calls.ready);

        // A failed priority native load still reports a result, built with the given shimmer
        // layout.
        new PriorityAdCallback(manager, calls, screen, "second", R.layout.native_ad_layout_large_shimmer).onAdFailedToLoad(NO_FILL);
        idle(100);
        assertEquals(R.layout.native_ad_layout_large_shimmer, calls.nativeAd.layout);
    }

    @Test
    public void rewardedApplyNeedsTheRewardButGoesOnWhenNoAdLoads() {
        ActCallAnnounceSettings call = Robolectric.buildActivity(ActCallAnnounceSettings.class).setup().get();
        SharedPreferences prefs = call.getSharedPreferences("SpeakCallerName", 0);
        call.before_announcement = "Hello";
        // Closing the rewarded ad without the reward neither saves the text nor starts a screen.
        new ActivityCallback(call, 14).onRewardedAdClosed();
        assertFalse(prefs.contains("Before_announcment_pref"));
        assertNull(org.robolectric.Shadows.shadowOf(app).getNextStartedActivity());

        // When no rewarded ad loads, the apply goes ahead anyway: the text is saved and the result
        // screen starts.
        new RewardedLoadAndShowCallback(AdManager.getInstance(), call, new ActivityCallback(call, 14)).onAdFailedToLoad(NO_FILL);
        assertEquals("Hello", prefs.getString("Before_announcment_pref", null));
        assertEquals(ActResult.class.getName(), org.robolectric.Shadows.shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void appOpenAdStaysOffWhenItsRemoteFlagIsZero() {
        flags.edit().putString("aoa_resume", "0").apply();
        // The splash runs for five seconds and is destroyed before the main settings screen goes
        // to the background and returns. No app-open ad may be closed over it.
        org.robolectric.android.controller.ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        idle(5000);
        splash.pause().stop().destroy();
        org.robolectric.android.controller.ActivityController<ActMainSettings> screen = Robolectric.buildActivity(ActMainSettings.class).setup();
        idle(500);
        screen.pause().stop();
        idle(3000);
        screen.restart().resume();
        idle(500);
        assertFalse(AppOpenManager.getInstance().adClosed);
    }

    @Test
    public void paidEventsAndClicksOfTheBackAdReachAnalytics() {
        Activity call = Robolectric.buildActivity(ActCallAnnounceSettings.class).setup().get();
        // The paid event and the click are fed straight to the callbacks of a real loaded ad, and
        // each must log its analytics event.
        InterstitialAd ad = loadedInterstitial("back");
        InterstitialLoadCallback loader = new InterstitialLoadCallback(AdManager.getInstance(), call, new RunnableAdCallback(app, () -> { }));
        new NativeAdCallback(loader, ad, call, 4).onPaidEvent(new AdValue());
        new FullScreenEventListener(2, loader, ad).onAdClicked();
        assertTrue(logged("event paid_ad_impression "));
        assertTrue(logged("event event_user_click_ads "));
    }

    /**
     * True when any log under the FirebaseAnalytics tag starts with the prefix. The trailing space
     * in the callers' prefixes keeps longer event names from matching.
     */
    static boolean logged(String start) {
        return ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(log -> log.msg.startsWith(start));
    }
}
