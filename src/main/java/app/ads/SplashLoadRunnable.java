/*
 * Drives the ad steps of the splash screen, with mode choosing the language-one stage or the
 * language-two stage. Each step first reads a remote config string from AppPreferences. Only the
 * exact value "0" turns a step off; a missing key defaults to "1" and keeps it on. A disabled
 * native ad writes null into its MyApplication holder so observers still receive a value. An
 * enabled one is requested with a PreloadAdListener whose type points back at that same holder.
 * The second stage ends either by loading a splash interstitial or, when that is turned off, by
 * calling openNextScreen directly.
 */
package app.ads;

import android.util.Log;

import helpers.ActivityHelper;
import com.ads.qtonz.admob.AppOpenManager;
import com.lorbenex.callerid.tools.callernameannouncer.MyApplication;
import com.lorbenex.callerid.tools.callernameannouncer.R;
import com.lorbenex.callerid.tools.callernameannouncer.SplashActivity;
import com.facebook.AppPreferences;

public final class SplashLoadRunnable implements Runnable {
    // 0 loads the first language screen's native ad, anything else the second one plus the splash interstitial
    public final int mode;
    public final SplashActivity activity;
    /**
     * Unboxed in both branches, so a null value would throw a NullPointerException during run. In
     * the second mode that happens after the app-open check has already run.
     */
    public final Boolean firstRun;

    public SplashLoadRunnable(SplashActivity splashActivity, Boolean firstRun, int mode) {
        this.mode = mode;
        this.activity = splashActivity;
        this.firstRun = firstRun;
    }

    @Override
    public final void run() {
        Boolean bool = this.firstRun;
        SplashActivity splashActivity = this.activity;
        switch (this.mode) {
            case 0:
                int splashState = SplashActivity.splashState;
                splashActivity.getClass();
                if (bool.booleanValue()) {
                    MyApplication.instance.getClass();
                    Log.d("AdDebug", "1st lang for 1st time – calling loadLanguageOneFirstTime()");
                    // The first-run and later-run branches read different config keys and fill
                    // different holders (languageOneFirstNative vs languageOneSecondNative). A
                    // first-run flag of false never touches the first-run slot.
                    if (AppPreferences.get(splashActivity).prefs.getString("native_language_1", "1").equals("0")) {
                        MyApplication.instance.languageOneFirstNative.setValue(null);
                        Log.d("ads", "else");
                        return;
                    }
                    // A primary and an alternate unit id are passed together.
                    // PreloadAdListener(15) routes the result into languageOneFirstNative, the
                    // same holder that is cleared on the disabled path just above.
                    ActivityHelper.getInstance().loadNativeWithAlt(splashActivity, MyApplication.nativeLanguageOneId, MyApplication.nativeLanguageOneAltId, R.layout.native_ad_layout_large_shimmer, new PreloadAdListener(15));
                    return;
                } else {
                    MyApplication.instance.getClass();
                    Log.d("AdDebug", "2nd lang for 1st time– calling loadLanguageOneSecondTime()");
                    if (AppPreferences.get(splashActivity).prefs.getString("native_lfo1_2nd", "1").equals("0")) {
                        MyApplication.instance.languageOneSecondNative.setValue(null);
                        Log.d("ads", "else");
                        return;
                    }
                    ActivityHelper.getInstance().loadNativeWithAlt(splashActivity, MyApplication.nativeLanguageOneSecondId, MyApplication.nativeLanguageOneSecondAltId, R.layout.native_ad_layout_large_shimmer, new PreloadAdListener(16));
                    return;
                }
            default:
                int splashStateValue = SplashActivity.splashState;
                splashActivity.getClass();
                // This check runs before the first-run split, so it applies on every launch. When
                // the config value is "0", the AppOpenManager's unit id is blanked.
                if (AppPreferences.get(splashActivity).prefs.getString(MyApplication.appOpenConfigKey, "1").equalsIgnoreCase("0")) {
                    AppOpenManager.getInstance().adUnitId = "";
                    Log.e("aoaAd", "is app open ad...");
                }
                if (bool.booleanValue()) {
                    MyApplication.instance.getClass();
                    Log.d("AdDebug", "2nd lang for 1st time – calling loadLanguageTwoFirstTime()");
                    if (AppPreferences.get(splashActivity).prefs.getString("native_language_2", "1").equals("0")) {
                        MyApplication.instance.languageTwoFirstNative.setValue(null);
                    } else {
                        ActivityHelper.getInstance().loadNativeWithAlt(splashActivity, MyApplication.nativeLanguageTwoId, MyApplication.nativeLanguageTwoAltId, R.layout.native_ad_layout_large_shimmer, new PreloadAdListener(17));
                    }
                    // When the interstitial is enabled, this runnable returns without calling
                    // openNextScreen, leaving navigation to the NativeAdListener passed to
                    // loadInterstitial. That listener gets 1 here and 0 on the later-run path.
                    if (AppPreferences.get(splashActivity).prefs.getString("inter_splash", "1").equalsIgnoreCase("1")) {
                        ActivityHelper.getInstance().loadInterstitial(splashActivity, MyApplication.interSplashId, MyApplication.interSplashAltId, new NativeAdListener(splashActivity, 1));
                        Log.e("firstOrNot", "is first time");
                        return;
                    } else {
                        splashActivity.openNextScreen();
                        return;
                    }
                } else {
                    MyApplication.instance.getClass();
                    if (AppPreferences.get(splashActivity).prefs.getString("native_lfo2_2nd", "1").equals("0")) {
                        MyApplication.instance.languageTwoSecondNative.setValue(null);
                    } else {
                        Log.d("AdDebug", "2nd lang for 2nd time – calling loadLanguageTwoSecondTime()");
                        ActivityHelper.getInstance().loadNativeWithAlt(splashActivity, MyApplication.nativeLanguageTwoSecondId, MyApplication.nativeLanguageTwoSecondAltId, R.layout.native_ad_layout_large_shimmer, new PreloadAdListener(18));
                    }
                    MyApplication.instance.getClass();
                    // Only the later-run branch calls preloadAds. On the first run, this runnable
                    // loads just the language-two native ad and the interstitial.
                    MyApplication.preloadAds(splashActivity);
                    if (AppPreferences.get(splashActivity).prefs.getString("inter_splash_second", "1").equalsIgnoreCase("1")) {
                        ActivityHelper.getInstance().loadInterstitial(splashActivity, MyApplication.interSplashSecondId, MyApplication.interSplashSecondAltId, new NativeAdListener(splashActivity, 0));
                        Log.e("firstOrNot", "is not first time");
                        return;
                    }
                    splashActivity.openNextScreen();
                    return;
                }
        }
    }
}
