/*
 * Routes the outcome of a preloaded native ad request into one of MyApplication's shared holders,
 * chosen by the integer type fixed at construction. A successful load stores the AdResult. A
 * failed load or failed show stores null, so anything observing the holder gets a definite answer
 * either way. Types 0 to 20 each map to a named holder, and any other value falls through to
 * splashNative. Clicks only log, for a single type, and closing does nothing. Each request site
 * creates its own instance with the type of the slot it fills.
 */
package app.ads;

import android.util.Log;

import callbacks.AdEventCallback;
import model.AdResult;
import com.lorbenex.callerid.tools.callernameannouncer.MyApplication;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;

public final class PreloadAdListener extends AdEventCallback {
    // Selects which preloaded ad holder in MyApplication receives the result
    public final int type;

    /**
     * One listener serves exactly one holder for its lifetime. SplashLoadRunnable and
     * SplashRunnable create a fresh instance for every request, passing 15 to 18 or 21.
     */
    public PreloadAdListener(int type) {
        super(6);
        this.type = type;
    }

    private final void doNothing() {
    }

    private final void doNothingElse() {
    }

    @Override
    public void onAdClicked() {
        // Only type 5 logs a click. Every other type, including 2 (the other slot sharing that log
        // tag), returns at once, and no holder is changed by a click.
        switch (this.type) {
            case 5:
                Log.e("preLoadOnHomeScreenNative", "onAdClicked");
                return;
            default:
                return;
        }
    }

    @Override
    public void onAdClosed() {
        // No type reacts to closing, so this listener leaves the holder's current value untouched
        // after an ad is dismissed.
        switch (this.type) {
            default:
                return;
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // Writing null instead of leaving the holder alone gives observers a "no ad" value. For
        // example, type 15 from the splash flow sets languageOneFirstNative to null, the same
        // value SplashLoadRunnable writes when that ad is turned off by config.
        switch (this.type) {
            case 0:
                MyApplication.instance.nativeAdZero.setValue(null);
                return;
            case 1:
                MyApplication.instance.nativeAdOne.setValue(null);
                return;
            case 2:
                // Types 2 and 5 share one log tag, 3 and 4 another, and 7 and 9 to 13 a third. The
                // tag is the only thing that groups them in this class.
                MyApplication.instance.homeNativeFirst.setValue(null);
                Log.e("preLoadOnHomeScreenNative", "onAdFailedToLoad");
                return;
            case 3:
                MyApplication.instance.popupNativeFirst.setValue(null);
                Log.e("preloadPopup", "onAdFailedToLoad");
                return;
            case 4:
                MyApplication.instance.popupNativeSecond.setValue(null);
                Log.e("preloadPopup", "onAdFailedToLoad");
                return;
            case 5:
                MyApplication.instance.homeNativeSecond.setValue(null);
                Log.e("preLoadOnHomeScreenNative", "onAdFailedToLoad");
                return;
            case 6:
                MyApplication.instance.nativeAdSix.setValue(null);
                return;
            case 7:
                MyApplication.instance.callSmsNativeFirst.setValue(null);
                Log.e("preLoadOnCallAndSmsScreenNative", "onAdFailedToLoad");
                return;
            case 8:
                // Types 8 and 14 use postValue here and in onNativeAdLoaded, but setValue in
                // onAdFailedToShow. Keep this difference in mind when changing how these holders
                // are updated.
                MyApplication.instance.nativeAdEight.postValue(null);
                return;
            case 9:
                MyApplication.instance.callSmsNativeSecond.setValue(null);
                Log.e("preLoadOnCallAndSmsScreenNative", "onAdFailedToLoad");
                return;
            case 10:
                MyApplication.instance.callSmsNativeThird.setValue(null);
                Log.e("preLoadOnCallAndSmsScreenNative", "onAdFailedToLoad");
                return;
            case 11:
                MyApplication.instance.callSmsNativeFourth.setValue(null);
                Log.e("preLoadOnCallAndSmsScreenNative", "onAdFailedToLoad");
                return;
            case 12:
                MyApplication.instance.callSmsNativeFifth.setValue(null);
                Log.e("preLoadOnCallAndSmsScreenNative", "onAdFailedToLoad");
                return;
            case 13:
                MyApplication.instance.callSmsNativeSixth.setValue(null);
                Log.e("preLoadOnCallAndSmsScreenNative", "onAdFailedToLoad");
                return;
            case 14:
                MyApplication.instance.nativeAdFourteen.postValue(null);
                return;
            case 15:
                MyApplication.instance.languageOneFirstNative.setValue(null);
                Log.d("ads", "onAdFailedToLoad");
                return;
            case 16:
                MyApplication.instance.languageOneSecondNative.setValue(null);
                Log.d("ads", "onAdFailedToLoad");
                return;
            case 17:
                MyApplication.instance.languageTwoFirstNative.setValue(null);
                return;
            case 18:
                MyApplication.instance.languageTwoSecondNative.setValue(null);
                return;
            case 19:
                MyApplication.instance.nativeAdNineteen.setValue(null);
                return;
            case 20:
                MyApplication.instance.nativeAdTwenty.setValue(null);
                return;
            // Every type outside 0 to 20 lands here, including negative ones. SplashRunnable
            // passes 21, so a failed splash native load clears splashNative, which that runnable
            // observes.
            default:
                MyApplication.instance.splashNative.setValue(null);
                return;
        }
    }

    @Override
    public final void onAdFailedToShow(AdError adError) {
        // Uses the same type-to-holder table as onAdFailedToLoad, with log messages naming this
        // callback. After a show failure the holder no longer carries the ad that failed to
        // display.
        switch (this.type) {
            case 0:
                MyApplication.instance.nativeAdZero.setValue(null);
                return;
            case 1:
                MyApplication.instance.nativeAdOne.setValue(null);
                return;
            case 2:
                MyApplication.instance.homeNativeFirst.setValue(null);
                Log.e("preLoadOnHomeScreenNative", "onAdFailedToShow");
                return;
            case 3:
                MyApplication.instance.popupNativeFirst.setValue(null);
                Log.e("preloadPopup", "onAdFailedToShow");
                return;
            case 4:
                MyApplication.instance.popupNativeSecond.setValue(null);
                Log.e("preloadPopup", "onAdFailedToShow");
                return;
            case 5:
                MyApplication.instance.homeNativeSecond.setValue(null);
                Log.e("preLoadOnHomeScreenNative", "onAdFailedToShow");
                return;
            case 6:
                MyApplication.instance.nativeAdSix.setValue(null);
                return;
            case 7:
                MyApplication.instance.callSmsNativeFirst.setValue(null);
                Log.e("preLoadOnCallAndSmsScreenNative", "onAdFailedToShow");
                return;
            case 8:
                MyApplication.instance.nativeAdEight.setValue(null);
                return;
            case 9:
                MyApplication.instance.callSmsNativeSecond.setValue(null);
                Log.e("preLoadOnCallAndSmsScreenNative", "onAdFailedToShow");
                return;
            case 10:
                MyApplication.instance.callSmsNativeThird.setValue(null);
                Log.e("preLoadOnCallAndSmsScreenNative", "onAdFailedToShow");
                return;
            case 11:
                MyApplication.instance.callSmsNativeFourth.setValue(null);
                Log.e("preLoadOnCallAndSmsScreenNative", "onAdFailedToShow");
                return;
            case 12:
                MyApplication.instance.callSmsNativeFifth.setValue(null);
                Log.e("preLoadOnCallAndSmsScreenNative", "onAdFailedToShow");
                return;
            case 13:
                MyApplication.instance.callSmsNativeSixth.setValue(null);
                Log.e("preLoadOnCallAndSmsScreenNative", "onAdFailedToShow");
                return;
            case 14:
                MyApplication.instance.nativeAdFourteen.setValue(null);
                return;
            case 15:
                MyApplication.instance.languageOneFirstNative.setValue(null);
                Log.d("ads", "onAdFailedToShow");
                return;
            case 16:
                MyApplication.instance.languageOneSecondNative.setValue(null);
                Log.d("ads", "onAdFailedToShow");
                return;
            case 17:
                MyApplication.instance.languageTwoFirstNative.setValue(null);
                return;
            case 18:
                MyApplication.instance.languageTwoSecondNative.setValue(null);
                return;
            case 19:
                MyApplication.instance.nativeAdNineteen.setValue(null);
                return;
            case 20:
                MyApplication.instance.nativeAdTwenty.setValue(null);
                return;
            default:
                MyApplication.instance.splashNative.setValue(null);
                return;
        }
    }

    @Override
    public final void onNativeAdLoaded(AdResult adResult) {
        // This is the only callback in this class that writes a non-null value. The table must
        // stay in step with both failure callbacks; for example, type 9 targets
        // callSmsNativeSecond in all three, so renumbering a slot means editing three switches.
        switch (this.type) {
            case 0:
                MyApplication.instance.nativeAdZero.setValue(adResult);
                return;
            case 1:
                MyApplication.instance.nativeAdOne.setValue(adResult);
                return;
            case 2:
                MyApplication.instance.homeNativeFirst.setValue(adResult);
                Log.e("preLoadOnHomeScreenNative", "onNativeAdLoaded");
                return;
            case 3:
                MyApplication.instance.popupNativeFirst.setValue(adResult);
                Log.e("preloadPopup", "onNativeAdLoaded");
                return;
            case 4:
                MyApplication.instance.popupNativeSecond.setValue(adResult);
                Log.e("preloadPopup", "onNativeAdLoaded");
                return;
            case 5:
                MyApplication.instance.homeNativeSecond.setValue(adResult);
                Log.e("preLoadOnHomeScreenNative", "onNativeAdLoaded");
                return;
            case 6:
                MyApplication.instance.nativeAdSix.setValue(adResult);
                return;
            case 7:
                MyApplication.instance.callSmsNativeFirst.setValue(adResult);
                Log.e("preLoadOnCallAndSmsScreenNative", "onNativeAdLoaded");
                return;
            case 8:
                MyApplication.instance.nativeAdEight.postValue(adResult);
                return;
            case 9:
                MyApplication.instance.callSmsNativeSecond.setValue(adResult);
                Log.e("preLoadOnCallAndSmsScreenNative", "onNativeAdLoaded");
                return;
            case 10:
                MyApplication.instance.callSmsNativeThird.setValue(adResult);
                Log.e("preLoadOnCallAndSmsScreenNative", "onNativeAdLoaded");
                return;
            case 11:
                MyApplication.instance.callSmsNativeFourth.setValue(adResult);
                Log.e("preLoadOnCallAndSmsScreenNative", "onNativeAdLoaded");
                return;
            case 12:
                MyApplication.instance.callSmsNativeFifth.setValue(adResult);
                Log.e("preLoadOnCallAndSmsScreenNative", "onNativeAdLoaded");
                return;
            case 13:
                MyApplication.instance.callSmsNativeSixth.setValue(adResult);
                Log.e("preLoadOnCallAndSmsScreenNative", "onNativeAdLoaded");
                return;
            case 14:
                MyApplication.instance.nativeAdFourteen.postValue(adResult);
                return;
            case 15:
                // Types 15 and 16 are the two language-one slots requested by SplashLoadRunnable
                // mode 0. Types 17 and 18 are the language-two slots from its other mode.
                MyApplication.instance.languageOneFirstNative.setValue(adResult);
                Log.d("ads", "onNativeAdLoaded");
                return;
            case 16:
                MyApplication.instance.languageOneSecondNative.setValue(adResult);
                Log.d("ads", "onNativeAdLoaded");
                return;
            case 17:
                MyApplication.instance.languageTwoFirstNative.setValue(adResult);
                return;
            case 18:
                MyApplication.instance.languageTwoSecondNative.setValue(adResult);
                return;
            case 19:
                MyApplication.instance.nativeAdNineteen.setValue(adResult);
                return;
            case 20:
                MyApplication.instance.nativeAdTwenty.setValue(adResult);
                return;
            default:
                MyApplication.instance.splashNative.setValue(adResult);
                return;
        }
    }
}
