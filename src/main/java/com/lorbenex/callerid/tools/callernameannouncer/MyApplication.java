/*
 * Holds app-wide state that onCreate sets up once: the static instance, Firebase analytics and
 * remote config, the app preferences and the app-open manager. Screens call its hooks from their
 * lifecycle methods; a hook registers the activity for the app-open ad, starts a native preload
 * through one shared helper that first checks a remote flag kept in preferences, or does both.
 * Native ads reach screens through MutableLiveData holders, and several of these are one object
 * under different names. It also runs the back-press interstitial flow with a counter that is
 * saved to preferences. The static hooks read instance, so they depend on onCreate having run.
 */
package com.lorbenex.callerid.tools.callernameannouncer;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import com.ads.qtonz.admob.AppOpenManager;
import com.facebook.AppPreferences;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.lorbenex.callerid.tools.callernameannouncer.ui.ActCallAnnounceSettings;
import com.lorbenex.callerid.tools.callernameannouncer.ui.ActEditPreferences;
import com.lorbenex.callerid.tools.callernameannouncer.ui.ActHome;
import com.lorbenex.callerid.tools.callernameannouncer.ui.ActMainSettings;
import com.lorbenex.callerid.tools.callernameannouncer.ui.ActSettings;
import com.lorbenex.callerid.tools.callernameannouncer.ui.ActSmsAnnounceSettings;
import com.lorbenex.callerid.tools.callernameannouncer.ui.ActSpeechLanguage;
import com.lorbenex.callerid.tools.callernameannouncer.ui.ActSpeechPitch;
import com.lorbenex.callerid.tools.callernameannouncer.ui.ActSpeechRate;
import com.lorbenex.callerid.tools.callernameannouncer.ui.SettingsActivityPSix;

import ads2.AdManager;
import ads2.InterstitialLoadCallback;
import app.ads.AppLifecycleTracker;
import app.ads.PreloadAdListener;
import app.ads.RunnableAdCallback;
import app.dialog.ContentDialog;
import app.dispatch.ObserverCallback;
import helpers.ActivityHelper;
import model.AdResult;

/**
 * The application: analytics, remote ad config, the ad unit ids, and the native ads each screen
 * shows, preloaded into the LiveData holder that screen observes.
 */
public class MyApplication extends Application {
    /**
     * Assigned first in onCreate, and every static hook below dereferences it, so none of them may
     * be called before the application's onCreate.
     */
    public static MyApplication instance;

    // Ad unit ids (Google's public test units, one per format).
    public static final String nativeSplashId = "ca-app-pub-3940256099942544/2247696110";
    /**
     * These native ids all hold the same value, and preload always loads with nativeScreenId,
     * whichever holder it is given.
     */
    public static final String nativeLanguageOneId = "ca-app-pub-3940256099942544/2247696110";
    public static final String nativeLanguageOneAltId = "ca-app-pub-3940256099942544/2247696110";
    public static final String nativeLanguageOneSecondId = "ca-app-pub-3940256099942544/2247696110";
    public static final String nativeLanguageOneSecondAltId = "ca-app-pub-3940256099942544/2247696110";
    public static final String nativeLanguageTwoId = "ca-app-pub-3940256099942544/2247696110";
    public static final String nativeLanguageTwoAltId = "ca-app-pub-3940256099942544/2247696110";
    public static final String nativeLanguageTwoSecondId = "ca-app-pub-3940256099942544/2247696110";
    public static final String nativeLanguageTwoSecondAltId = "ca-app-pub-3940256099942544/2247696110";
    public static final String nativeFullscreenFirstId = "ca-app-pub-3940256099942544/2247696110";
    public static final String nativeFullscreenFirstAltId = "ca-app-pub-3940256099942544/2247696110";
    public static final String nativeFullscreenSecondId = "ca-app-pub-3940256099942544/2247696110";
    public static final String nativeFullscreenSecondAltId = "ca-app-pub-3940256099942544/2247696110";
    public static final String nativeScreenId = "ca-app-pub-3940256099942544/2247696110";
    /**
     * Of the interstitial ids, showInterstitial loads only interBackId.
     */
    public static final String interSplashId = "ca-app-pub-3940256099942544/1033173712";
    public static final String interSplashAltId = "ca-app-pub-3940256099942544/1033173712";
    public static final String interSplashSecondId = "ca-app-pub-3940256099942544/1033173712";
    public static final String interSplashSecondAltId = "ca-app-pub-3940256099942544/1033173712";
    public static final String interBackId = "ca-app-pub-3940256099942544/1033173712";
    public static final String requestKey = "ca-app-pub-3940256099942544/5224354917";
    public static final String rewardId = "ca-app-pub-3940256099942544/5224354917";
    public static final String settingsAdId = "ca-app-pub-3940256099942544/5224354917";
    /**
     * Passed to AppOpenManager in onCreate.
     */
    public static final String appOpenId = "ca-app-pub-3940256099942544/9257395921";
    // Remote flag of the app-open ad on resume ("0" turns it off).
    public static final String appOpenConfigKey = "aoa_resume";

    public static boolean isSettingsOpen;
    public static boolean isScreenActive;
    public static boolean stateFlag;

    public boolean exitRequested;
    // Back interstitials requested this session; a failed load gives its count back.
    public int adLoadCounter;

    /**
     * Both are assigned in onCreate and stay null until then.
     */
    public FirebaseAnalytics firebaseAnalytics;
    public FirebaseRemoteConfig remoteConfig;
    // Where the fetched remote ad flags are stored; the screens read them from AppPreferences.
    public AppPreferences adConfig;

    // Native ad holders. One holder can carry several names: the preload type writes it under one
    // name and the screen observes it under another.
    public final MutableLiveData<AdResult> splashNative = new MutableLiveData<>();
    /**
     * From here on, each field is either a new holder or another name for a holder declared above
     * it. An alias must stay below its source, because Java runs field initializers in text order
     * and a forward reference would not compile.
     */
    public final MutableLiveData<AdResult> languageOneFirstNative = new MutableLiveData<>();
    public final MutableLiveData<AdResult> languageOneSecondNative = new MutableLiveData<>();
    public final MutableLiveData<AdResult> languageTwoFirstNative = new MutableLiveData<>();
    /**
     * nativeSecondFirstAd and languageTwoFirstNative are the same object, so a value set through
     * either name reaches observers of both.
     */
    public final MutableLiveData<AdResult> nativeSecondFirstAd = languageTwoFirstNative;
    public final MutableLiveData<AdResult> languageTwoSecondNative = new MutableLiveData<>();
    public final MutableLiveData<AdResult> nativeSecondSecondAd = languageTwoSecondNative;
    /**
     * Three names share one holder: setValue on fullscreenFirstAd is seen by an observer of
     * nativeAdFullOne.
     */
    public final MutableLiveData<AdResult> nativeAdEight = new MutableLiveData<>();
    public final MutableLiveData<AdResult> fullscreenFirstAd = nativeAdEight;
    public final MutableLiveData<AdResult> nativeAdFullOne = nativeAdEight;
    public final MutableLiveData<AdResult> nativeAdFourteen = new MutableLiveData<>();
    public final MutableLiveData<AdResult> fullscreenSecondAd = nativeAdFourteen;
    public final MutableLiveData<AdResult> nativeAdFullscreenSecond = nativeAdFourteen;
    public final MutableLiveData<AdResult> nativeAdZero = new MutableLiveData<>();
    public final MutableLiveData<AdResult> onboarding1Ad = nativeAdZero;
    public final MutableLiveData<AdResult> nativeAdOne = new MutableLiveData<>();
    public final MutableLiveData<AdResult> onboarding1AdResult = nativeAdOne;
    public final MutableLiveData<AdResult> nativeAdNineteen = new MutableLiveData<>();
    public final MutableLiveData<AdResult> onboarding4Ad = nativeAdNineteen;
    public final MutableLiveData<AdResult> nativeAdTwenty = new MutableLiveData<>();
    public final MutableLiveData<AdResult> onboarding4AdResult = nativeAdTwenty;
    /**
     * homeNativeFirst, homeNativeSecond and homeScreenData are one holder, and every home preload
     * below passes homeScreenData.
     */
    public final MutableLiveData<AdResult> homeNativeFirst = new MutableLiveData<>();
    public final MutableLiveData<AdResult> homeNativeSecond = homeNativeFirst;
    public final MutableLiveData<AdResult> homeScreenData = homeNativeFirst;
    public final MutableLiveData<AdResult> popupNativeFirst = new MutableLiveData<>();
    public final MutableLiveData<AdResult> popupNativeSecond = popupNativeFirst;
    public final MutableLiveData<AdResult> popupNativeAd = popupNativeFirst;
    /**
     * Each callSmsNative holder also has a second name; the call-announcer preloads use
     * rewardState, and the SMS ones use adLoadState.
     */
    public final MutableLiveData<AdResult> callSmsNativeFirst = new MutableLiveData<>();
    public final MutableLiveData<AdResult> rewardState = callSmsNativeFirst;
    public final MutableLiveData<AdResult> callSmsNativeSecond = new MutableLiveData<>();
    public final MutableLiveData<AdResult> adLoadState = callSmsNativeSecond;
    public final MutableLiveData<AdResult> callSmsNativeThird = new MutableLiveData<>();
    public final MutableLiveData<AdResult> mainSettingsLiveData = callSmsNativeThird;
    public final MutableLiveData<AdResult> callSmsNativeFourth = new MutableLiveData<>();
    public final MutableLiveData<AdResult> settingsObservable = callSmsNativeFourth;
    public final MutableLiveData<AdResult> callSmsNativeFifth = new MutableLiveData<>();
    public final MutableLiveData<AdResult> status = callSmsNativeFifth;
    public final MutableLiveData<AdResult> callSmsNativeSixth = new MutableLiveData<>();
    public final MutableLiveData<AdResult> resultLiveData = callSmsNativeSixth;
    // The screens opened from the announcement settings, one at a time, share one holder.
    public final MutableLiveData<AdResult> nativeAdSix = new MutableLiveData<>();
    /**
     * These four names are all nativeAdSix, so a "0" flag for any one of these screens nulls the
     * holder that the other three observe as well.
     */
    public final MutableLiveData<AdResult> settingsScreenData = nativeAdSix;
    public final MutableLiveData<AdResult> speechLanguageObservable = nativeAdSix;
    public final MutableLiveData<AdResult> speechPitchObservable = nativeAdSix;
    public final MutableLiveData<AdResult> speechRateObservable = nativeAdSix;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before anything else runs here, so every later step, and every static hook,
        // finds it set.
        instance = this;
        // Registered in Application.onCreate, which runs before any activity is created, so the
        // tracker sees every activity's lifecycle from the first one.
        registerActivityLifecycleCallbacks(new AppLifecycleTracker(this));
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Assigned before the remote fetch starts, so it is in place by the time the fetch's
        // completion listener runs.
        adConfig = AppPreferences.get(this);
        remoteConfig = FirebaseRemoteConfig.getInstance();
        // The fetch is asynchronous and onCreate does not wait for it; until it completes, preload
        // reads whatever flags preferences already hold, or falls back to "1".
        remoteConfig.fetchAndActivate().addOnCompleteListener(new ObserverCallback(this, 0));
        ActivityHelper.getInstance().refresh();
        // Receives the app-open unit id here; the hooks below then set which activity is current.
        AppOpenManager.getInstance().init(this, appOpenId);
    }

    public void logEvent(Bundle params, String name) {
        // Uses the analytics instance from onCreate, so a call made before then fails with a
        // NullPointerException.
        firebaseAnalytics.logEvent(params, name);
    }

    /**
     * Loads the native ad of a screen for the holder of the given preload type, unless its remote
     * flag is "0"; then the holder gets null so its screen hides the ad.
     */
    private static void preload(Activity activity, String configKey, MutableLiveData<AdResult> holder, int type) {
        // The flag is read as a string with "1" as its default, so a key that was never fetched
        // counts as on, and only the exact text "0" turns the ad off; "false", for example, still
        // loads.
        if (AppPreferences.get(activity).prefs.getString(configKey, "1").equals("0")) {
            // setValue is main-thread only, so callers of preload must run on the main thread;
            // observers of this holder and of all its aliases receive the null.
            holder.setValue(null);
            return;
        }
        // Every call loads with nativeScreenId and the large shimmer layout; the type number
        // passed to PreloadAdListener is the only part that differs from call to call.
        ActivityHelper.getInstance().loadNative(activity, nativeScreenId, R.layout.native_ad_layout_large_shimmer, new PreloadAdListener(type));
    }

    // Create and resume hook of a screen: the app-open ad is shown over this activity.
    public static void registerActivity(Context context) {
        // The cast needs an Activity, and any other Context throws ClassCastException. Each call
        // overwrites the previous value, so the screen most recently created or resumed is the one
        // that counts.
        AppOpenManager.getInstance().currentActivity = (Activity) context;
    }

    /**
     * Same as registerActivity, but typed to Activity; setupScreen is identical.
     */
    public static void attachActivity(Activity activity) {
        registerActivity(activity);
    }

    public static void setupScreen(Activity activity) {
        registerActivity(activity);
    }

    public static void setupActivity(Activity activity) {
        registerActivity(activity);
        // Only ActMainSettings also starts a preload here, with type 10; any other activity is
        // only registered.
        if (activity instanceof ActMainSettings) {
            preload(activity, "native_call_sms_setting", instance.mainSettingsLiveData, 10);
        }
    }

    public static void prepareScreen(Activity activity) {
        registerActivity(activity);
        // The settings hub opens the announcement settings next.
        if (activity instanceof SettingsActivityPSix) {
            preload(activity, "native_announcement", instance.settingsObservable, 11);
        }
    }

    // The onboarding pages (first or later start) and the home screen that follows them.
    public static void initAds(Activity activity) {
        // Reads "is_first_time" with a default of true, so a fresh install takes the first branch
        // (types 0 and 19) until something stores false; after that, types 1 and 20 are used.
        if (AppPreferences.get(activity).prefs.getBoolean("is_first_time", true)) {
            preload(activity, "native_onboarding_1", instance.onboarding1Ad, 0);
            preload(activity, "native_onb4", instance.onboarding4Ad, 19);
        } else {
            preload(activity, "native_onb1_2nd", instance.onboarding1AdResult, 1);
            preload(activity, "native_onb4_2nd", instance.onboarding4AdResult, 20);
        }
        // The home preload runs on both branches, with type 2.
        preload(activity, "native_home", instance.homeScreenData, 2);
    }

    public static void preloadAds(SplashActivity splashActivity) {
        // Uses the same flag, holder and type as the home preload in initAds.
        preload(splashActivity, "native_home", instance.homeScreenData, 2);
    }

    public static void resumeHomeScreen(ActHome home) {
        // Same flag and holder as the other home preloads, but with type 5.
        preload(home, "native_home", instance.homeScreenData, 5);
    }

    public static void onOpenCallSettings(ActHome home) {
        // The call-announcer ad (type 7) is started from home; onReturnToActivity repeats it from
        // that settings screen itself.
        preload(home, "native_call_announcer_screen", instance.rewardState, 7);
    }

    public void onReturnToActivity(ActCallAnnounceSettings settings) {
        // An instance method, so it reads the field directly; this matches instance.rewardState
        // because instance is this application.
        preload(settings, "native_call_announcer_screen", rewardState, 7);
    }

    public static void onOpenSmsSettings(ActHome home) {
        // SMS counterpart with type 9; preloadNativeAd repeats it from the SMS settings screen.
        preload(home, "native_sms_announcer_screen", instance.adLoadState, 9);
    }

    public static void preloadNativeAd(ActSmsAnnounceSettings settings) {
        preload(settings, "native_sms_announcer_screen", instance.adLoadState, 9);
    }

    public static void preparePopupAd(Activity activity) {
        // Type 4 when called from ActSmsAnnounceSettings and 3 from any other activity, while one
        // popup holder serves both.
        preload(activity, "native_popup", instance.popupNativeAd, activity instanceof ActSmsAnnounceSettings ? 4 : 3);
    }

    public void onSettingsResume(ActSettings settings) {
        // Same flag, holder and type 11 as the hub preload in prepareScreen.
        preload(settings, "native_announcement", settingsObservable, 11);
    }

    public static void refreshActivity(Activity activity) {
        // The volume ad, type 12, goes into callSmsNativeFifth under the name status.
        preload(activity, "native_volume", instance.status, 12);
    }

    // Before the result screen opens.
    public static void onNavigate(Activity activity) {
        preload(activity, "native_result", instance.resultLiveData, 13);
    }

    public static void onOpenResult(ActSettings settings) {
        // Both result callers go through onNavigate, so they share type 13 and one flag.
        onNavigate(settings);
    }

    public static void beforeResult(ActSmsAnnounceSettings settings) {
        onNavigate(settings);
    }

    public static void beforeEditPreferences(ActSettings settings) {
        // All four settings sub-screens use type 6 and the shared nativeAdSix holder; they differ
        // only in the flag key, so "native_change_pitch" set to "0" also nulls the holder the
        // ringtone screen observes.
        preload(settings, "native_ringtone_setting", instance.settingsScreenData, 6);
    }

    public static void resumeSettingsScreen(ActEditPreferences preferences) {
        preload(preferences, "native_ringtone_setting", instance.settingsScreenData, 6);
    }

    public static void beforeSpeechLanguage(ActSettings settings) {
        preload(settings, "native_change_speech_language", instance.speechLanguageObservable, 6);
    }

    public void onSpeechLanguageResume(ActSpeechLanguage speechLanguage) {
        preload(speechLanguage, "native_change_speech_language", speechLanguageObservable, 6);
    }

    public static void beforeSpeechPitch(ActSettings settings) {
        preload(settings, "native_change_pitch", instance.speechPitchObservable, 6);
    }

    public void onSpeechPitchResume(ActSpeechPitch speechPitch) {
        preload(speechPitch, "native_change_pitch", speechPitchObservable, 6);
    }

    public static void beforeSpeechRate(ActSettings settings) {
        preload(settings, "native_change_speech_rate", instance.speechRateObservable, 6);
    }

    public void onSpeechRateResume(ActSpeechRate speechRate) {
        preload(speechRate, "native_change_speech_rate", speechRateObservable, 6);
    }

    /**
     * Back-press interstitial: shows the loading dialog, loads the ad and shows it; onDone runs when
     * the ad is closed or fails to load, or at once when the remote flag turns the ad off.
     */
    public void showInterstitial(Activity activity, Runnable onDone) {
        // With "inter_back" set to "0", onDone runs synchronously on the caller's thread, and the
        // method returns before the counter or the dialog are touched.
        if (AppPreferences.get(activity).prefs.getString("inter_back", "1").equals("0")) {
            onDone.run();
            return;
        }
        // Counted and saved before the load starts; for example, a counter of 2 becomes 3 and is
        // written under "ad_load_counter" right away.
        adLoadCounter++;
        AppPreferences.get(activity).saveAdLoadCounter(adLoadCounter);
        AdManager manager = AdManager.getInstance();
        // A new loading dialog replaces whatever the AdManager singleton held before, and it is
        // shown before the request so that it covers the wait.
        manager.splashDialog = new ContentDialog(activity);
        manager.splashDialog.show();
        // The load is asynchronous; onDone reaches the load callback only by way of
        // RunnableAdCallback, which also receives this application.
        InterstitialAd.load(activity, interBackId, manager.buildAdRequest(), new InterstitialLoadCallback(manager, activity, new RunnableAdCallback(this, onDone)));
    }
}
