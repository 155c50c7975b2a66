package app.ads;

import com.lorbenex.callerid.tools.callernameannouncer.SplashActivity;

import ads2.AdManager;
import callbacks.AdEventCallback;

/**
 * Callback of the splash interstitial (kind 1 the first start, 0 later ones): a ready ad is shown
 * over the splash, and the next action opens the next screen.
 */
public final class NativeAdListener extends AdEventCallback {
    public final SplashActivity activity;
    public final int kind;

    public NativeAdListener(SplashActivity splashActivity, int kind) {
        super(6);
        this.activity = splashActivity;
        this.kind = kind;
    }

    @Override
    public void onAdReady() {
        // AdManager receives this listener, so the shown ad's later events come back here.
        AdManager.getInstance().showSplashAd(activity, this);
    }

    @Override
    public void onNextAction() {
        // runOnUiThread runs at once when already on the UI thread, and posts otherwise.
        activity.runOnUiThread(new SplashRunnable(activity, 0));
    }
}
