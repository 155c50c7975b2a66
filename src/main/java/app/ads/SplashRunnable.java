/*
 * Runs one of two splash steps chosen by mode: 0 calls openNextScreen, and any other value handles
 * the splash native ad. The native ad is skipped and splashNative set to null when the
 * "native_splash" config string is exactly "0". Otherwise it is loaded with PreloadAdListener(21),
 * whose type falls to the default splashNative holder.
 */
package app.ads;

import android.util.Log;

import helpers.ActivityHelper;
import com.lorbenex.callerid.tools.callernameannouncer.MyApplication;
import com.lorbenex.callerid.tools.callernameannouncer.R;
import com.lorbenex.callerid.tools.callernameannouncer.SplashActivity;
import com.facebook.AppPreferences;

public final class SplashRunnable implements Runnable {
    // 0 moves on to the next screen, anything else loads the splash native ad
    public final int mode;
    public final SplashActivity activity;

    public SplashRunnable(SplashActivity splashActivity, int mode) {
        this.mode = mode;
        this.activity = splashActivity;
    }

    @Override
    public final void run() {
        SplashActivity splashActivity = this.activity;
        switch (this.mode) {
            case 0:
                int splashState = SplashActivity.splashState;
                splashActivity.openNextScreen();
                return;
            default:
                int splashStateValue = SplashActivity.splashState;
                splashActivity.getClass();
                Log.e("native_splash", AppPreferences.get(splashActivity).prefs.getString("native_splash", "1"));
                if (AppPreferences.get(splashActivity).prefs.getString("native_splash", "1").equals("0")) {
                    MyApplication.instance.splashNative.setValue(null);
                } else {
                    ActivityHelper.getInstance().loadNative(splashActivity, MyApplication.nativeSplashId, R.layout.native_ad_layout_splash_shimmer, new PreloadAdListener(21));
                }
                // The observer is registered on both paths, tied to the activity's lifecycle. A
                // disabled ad, a failed load and a successful load all end in a write to this same
                // holder.
                MyApplication.instance.splashNative.observe(splashActivity, new ConsentCallback(splashActivity));
                return;
        }
    }
}
