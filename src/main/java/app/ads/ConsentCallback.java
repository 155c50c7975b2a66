package app.ads;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.Observer;

import com.facebook.AppPreferences;
import com.lorbenex.callerid.tools.callernameannouncer.SplashActivity;

import helpers.ActivityHelper;
import model.AdResult;

/**
 * The splash screen's callbacks: observer of the splash native ad (shown in the splash's ad
 * slot, or the slot hidden on null) and the end of the consent request, after which the splash
 * ads load.
 */
public final class ConsentCallback implements Observer<AdResult> {
    public final SplashActivity activity;

    public ConsentCallback(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void onChanged(AdResult adResult) {
        // A null result means there is no ad, so the slot is removed from the layout rather than
        // left empty.
        if (adResult == null) {
            activity.adContainer.setVisibility(View.GONE);
            return;
        }
        ActivityHelper.showNativeAd(activity, adResult, activity.adContainer, activity.shimmer);
    }

    /**
     * Consent is settled: load the splash native ad, the language screen's ads and the splash
     * interstitial, which leads on to the next screen.
     */
    public void onComplete() {
        // This defaults to true when the key was never written, so a fresh install counts as a
        // first run.
        Boolean firstRun = AppPreferences.get(activity).prefs.getBoolean("is_first_time", true);
        Handler handler = new Handler(Looper.getMainLooper());
        // Posting to the main looper runs these three in this order, after the current message
        // finishes.
        handler.post(new SplashRunnable(activity, 1));
        handler.post(new SplashLoadRunnable(activity, firstRun, 0));
        handler.post(new SplashLoadRunnable(activity, firstRun, 1));
    }
}
