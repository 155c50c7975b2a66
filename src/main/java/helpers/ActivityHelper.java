package helpers;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.login.RewardLoadingDialog;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.lorbenex.callerid.tools.callernameannouncer.MyApplication;

import java.util.Collections;

import ads2.AdManager;
import ads2.CloseClickListener;
import ads2.DelayedShowTask;
import ads2.PriorityAdCallback;
import ads2.RewardedLoadAndShowCallback;
import ads2.SplashInterstitialCallback;
import callbacks.AdEventCallback;
import model.AdResult;
import reward.ActivityCallback;
import settings.AdsSettings;

/**
 * The app's ad facade over ads2.AdManager: native loads (with a fallback unit), the splash
 * interstitial, rewarded ads and showing a loaded native ad in its slot.
 */
public final class ActivityHelper {
    // The splash interstitial is reported ready no sooner than this, and given up after the timeout.
    private static final long SPLASH_DELAY_MS = 3000L;
    private static final long SPLASH_TIMEOUT_MS = 20000L;

    public static ActivityHelper instance;
    public final AdsSettings settings = new AdsSettings();

    public static ActivityHelper getInstance() {
        // Created on first use and then kept for the process; there is no locking around creation.
        if (instance == null) {
            instance = new ActivityHelper();
        }
        return instance;
    }

    /**
     * (Re)initialises the ads SDK for the app; runs at app start and again once consent is
     * settled.
     */
    public void refresh() {
        // An empty list and null are passed for the SDK's initialisation arguments on every call.
        AdManager.getInstance().initializeAds(MyApplication.instance, Collections.emptyList(), null);
    }

    public void loadNative(Activity activity, String adUnitId, int layout, AdEventCallback callback) {
        AdManager.loadNativeAdForActivity(activity, adUnitId, layout, callback);
    }

    /**
     * Loads from adUnitId; if that fails, once more from altAdUnitId.
     */
    public void loadNativeWithAlt(Activity activity, String adUnitId, String altAdUnitId, int layout, AdEventCallback callback) {
        AdManager manager = AdManager.getInstance();
        // The fallback callback keeps the alternative unit and layout so it can retry with them.
        AdManager.loadNativeAdForActivity(activity, adUnitId, layout, new PriorityAdCallback(manager, callback, activity, altAdUnitId, layout));
    }

    /**
     * Splash interstitial from adUnitId, else altAdUnitId. The callback hears onAdReady once the
     * ad is loaded and the delay has passed, or onNextAction when there is no ad by the timeout.
     */
    public void loadInterstitial(Activity activity, String adUnitId, String altAdUnitId, AdEventCallback callback) {
        AdManager manager = AdManager.getInstance();
        // Both flags are reset before the timers start and the load begins.
        manager.adsEnabled = false;
        manager.interstitialLoading = false;
        // This task is not kept anywhere, so it cannot be removed and always runs after 3 s.
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedShowTask(manager, activity, callback, 0), SPLASH_DELAY_MS);
        manager.onStartHandler = new Handler(Looper.getMainLooper());
        // The timeout task is kept on the manager so its handler can remove it later.
        manager.onStartRunnable = new DelayedShowTask(manager, activity, callback, 1);
        manager.onStartHandler.postDelayed(manager.onStartRunnable, SPLASH_TIMEOUT_MS);
        // The load starts after both timers are posted, so a fast load still waits for the 3 s
        // task.
        manager.loadInterstitialAd(activity, adUnitId, new SplashInterstitialCallback(callback, manager, activity, altAdUnitId));
    }

    /**
     * Shows the native ad in its slot, in place of the shimmer placeholder; the slot is shown again
     * if an earlier empty result hid it.
     */
    public static void showNativeAd(Activity activity, AdResult adResult, FrameLayout adContainer, ShimmerFrameLayout shimmer) {
        // Inflated without a parent, so the layout root's size attributes are not applied until it
        // is added below.
        NativeAdView adView = (NativeAdView) LayoutInflater.from(activity).inflate(adResult.layout, null);
        shimmer.stopShimmer();
        shimmer.setVisibility(View.GONE);
        // Clearing first keeps at most one ad view in the slot.
        adContainer.removeAllViews();
        adContainer.addView(adView);
        adContainer.setVisibility(View.VISIBLE);
        // Populated after the view is attached and the slot is visible.
        AdManager.populateNativeAdView(adResult.ad, adView);
    }

    /**
     * Rewarded ad behind a loading dialog: loads it and shows it at once; the callback hears the
     * reward, the close, a failure (also when the user closes the loading dialog) or a skip.
     */
    public static void show(Activity activity, String adUnitId, ActivityCallback callback) {
        AdManager manager = AdManager.getInstance();
        // The loading dialog is created and shown before the load starts, so it is visible while
        // the request runs.
        manager.facebookLoginManager = new RewardLoadingDialog(activity);
        manager.facebookLoginManager.closeIcon.setOnClickListener(new CloseClickListener(manager, activity, callback));
        manager.facebookLoginManager.show();
        // The unit id is stored on the shared manager, so a later show call replaces it.
        manager.unitId = adUnitId;
        RewardedAd.load(activity, adUnitId, manager.buildAdRequest(), new RewardedLoadAndShowCallback(manager, activity, callback));
    }
}
