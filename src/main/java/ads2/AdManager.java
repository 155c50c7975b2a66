/*
 * Central AdMob singleton: it starts the SDK, builds consent-aware ad requests, loads interstitial
 * and native ads, fills native ad views, and shows a splash interstitial behind a dialog.
 * initializeAds must run before any load, because buildAdRequest and getPurposeConsents read
 * appContext, and only that method sets it. Load results go to helper callback classes that keep a
 * reference to this instance. Premium users get an immediate null or failure result instead of a
 * network request. showSplashAd shows a ContentDialog and then passes control to a
 * DispatchRunnable after 800 ms.
 */
package ads2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ads.qtonz.admob.AppOpenManager;
import com.facebook.login.RewardLoadingDialog;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.lorbenex.callerid.tools.callernameannouncer.R;

import java.util.List;

import callbacks.AdEventCallback;
import config.AppConfig;
import app.dialog.ContentDialog;
import app.dispatch.DispatchRunnable;
import app.dispatch.ObserverCallback;
import app.state.ShowTarget;

public final class AdManager {
    /**
     * Lazily created by getInstance; it is public, so other code can replace or clear it directly.
     */
    public static AdManager instance;
    /**
     * Read by showSplashAd; when null, the splash step is skipped and the flow moves on at once.
     */
    public InterstitialAd interstitialAd;
    public RewardedAd rewardedAd;
    public boolean adsEnabled;
    public String unitId;
    public ContentDialog splashDialog;
    // A loading screen is up while the splash interstitial shows (never set in this app).
    public boolean isLoadingShown;
    public boolean interstitialLoading;
    public boolean rewardedLoading;
    public boolean nativeLoading;
    public boolean initialized;
    public String userId;
    public Context appContext;

    /**
     * The handler and task of a delayed show; showSplashAd removes the task so that it does not
     * fire after the splash has started.
     */
    public Handler onStartHandler;
    public DelayedShowTask onStartRunnable;
    public RewardLoadingDialog facebookLoginManager;

    /**
     * Creates the instance on first call with all loading flags false; later calls return the same
     * object.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            AdManager manager = new AdManager();
            manager.interstitialLoading = false;
            manager.rewardedLoading = false;
            manager.nativeLoading = false;
            manager.initialized = false;
            instance = manager;
        }
        return instance;
    }

    /**
     * Wraps the caller's callback with the layout resource id and a constant 0 before it goes to
     * loadNativeAd.
     */
    public static void loadNativeAdForActivity(Activity activity, String adUnitId, int layoutResId, AdEventCallback callback) {
        getInstance().loadNativeAd(activity, adUnitId, new NativeAdWrapperCallback(callback, layoutResId, 0));
    }

    /**
     * Binds the layout's ad_* child views as the native asset views, then fills each one. A
     * missing value hides its view: the icon uses GONE so it frees its space, the others use
     * INVISIBLE and keep their place.
     */
    public static void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        // Each asset sits in its own try block, so a missing view or a failed cast skips only that
        // asset and the rest still get filled.
        try {
            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (nativeAd.getMediaContent() == null) {
                adView.getMediaView().setVisibility(View.INVISIBLE);
            } else {
                adView.getMediaView().setVisibility(View.VISIBLE);
                adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
            }
            // If getMediaContent is null, this call throws and is caught, so video callbacks are
            // attached only for ads that have media with video.
            VideoController videoController = nativeAd.getMediaContent().getVideoController();

            if (videoController.hasVideoContent()) {
                videoController.setVideoLifecycleCallbacks(new VideoLifecycleListener());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (nativeAd.getBody() == null) {
                adView.getBodyView().setVisibility(View.INVISIBLE);
            } else {
                adView.getBodyView().setVisibility(View.VISIBLE);
                ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (nativeAd.getCallToAction() == null) {
                adView.getCallToActionView().setVisibility(View.INVISIBLE);
            } else {
                adView.getCallToActionView().setVisibility(View.VISIBLE);
                ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (nativeAd.getIcon() == null) {
                adView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (nativeAd.getPrice() == null) {
                adView.getPriceView().setVisibility(View.INVISIBLE);
            } else {
                adView.getPriceView().setVisibility(View.VISIBLE);
                ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (nativeAd.getStarRating() == null) {
                adView.getStarRatingView().setVisibility(View.INVISIBLE);
            } else {
                ((RatingBar) adView.getStarRatingView())
                        .setRating(nativeAd.getStarRating().floatValue());
                adView.getStarRatingView().setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Shows the numeric rating as text in ad_rating; a rating of 4.5 becomes "4.5".
        try {
            if (nativeAd.getStarRating() == null) {
                adView.findViewById(R.id.ad_rating).setVisibility(View.INVISIBLE);
            } else {
                ((TextView) adView.findViewById(R.id.ad_rating)).setText("" + nativeAd.getStarRating().floatValue());
                adView.getStarRatingView().setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (nativeAd.getAdvertiser() == null) {
                adView.getAdvertiserView().setVisibility(View.INVISIBLE);
            } else {
                ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                adView.getAdvertiserView().setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Registers the ad with the view only after every asset is filled, so the view tracks the
        // final content.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Builds every ad request used here; it needs appContext set by initializeAds first.
     */
    public final AdRequest buildAdRequest() {
        Bundle extras = new Bundle();
        String purposeConsents = getPurposeConsents();
        // With no stored purpose consents, the extras stay empty and a plain request is built. For
        // "1101" no npa flag is added, but the TC string is still passed; for "0101" both are
        // added.
        if (!purposeConsents.isEmpty()) {
            // "0" in the first position of the UMP purpose consents requests non-personalized ads
            if (String.valueOf(purposeConsents.charAt(0)).equals("0")) {
                extras.putString("npa", "1");
            }

            // Reads the same default-preferences file as getPurposeConsents; a missing TC string
            // is sent as an empty value.
            SharedPreferences sharedPreferences = appContext.getSharedPreferences(appContext.getPackageName() + "_preferences", Context.MODE_PRIVATE);
            String tcString = sharedPreferences.getString("IABTCF_TCString", "");
            extras.putString("IABTCF_TCString", tcString);
        }
        return new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();
    }

    /**
     * Sends the ad or null to the listener through InterstitialLoadCallback; when the load is
     * skipped, the listener gets null at once, with no request.
     */
    public final void loadInterstitialAd(Context context, String unitId, AdEventCallback listener) {
        // Skip loading for premium users or once the stored counter for this unit reaches 100
        if (!AppConfig.getInstance().isPremium &&
                context.getSharedPreferences("setting_admob.pref", Context.MODE_PRIVATE).getInt(unitId, 0) < 100) {
            InterstitialAd.load(
                    context,
                    unitId,
                    buildAdRequest(),
                    new InterstitialLoadCallback(this, listener, context));
        } else listener.onInterstitialLoad(null);
    }

    public final void initializeAds(Context context, List<String> testDevices, String uid) {
        // From API 28, WebView data cannot be shared across processes, so a secondary process gets
        // its own data directory suffix before the SDK creates any WebView.
        if (Build.VERSION.SDK_INT >= 28) {
            String processName = Application.getProcessName();
            String packageName = context.getPackageName();
            if (!packageName.equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
        MobileAds.initialize(context, new InitStatusLogger());
        // Replaces the request configuration, so devices in testDevices get test ads.
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().setTestDeviceIds(testDevices).build());
        userId = uid;
        this.appContext = context;
    }

    /**
     * Returns the stored IAB TCF purpose string, or an empty string if consent has not been stored
     * yet.
     */
    public final String getPurposeConsents() {
        SharedPreferences sp = appContext.getSharedPreferences(appContext.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        return sp.getString("IABTCF_PurposeConsents", "");
    }

    /**
     * Loads a single native ad. Success goes to NativeAdListener and failures go to
     * AdListenerAdapter; both get the unit id and context.
     */
    public final void loadNativeAd(Context context, String unitId, AdEventCallback callback) {
        // Premium users get a synthetic error with code 101 and no request is made.
        if (AppConfig.getInstance().isPremium) {
            callback.onAdFailedToLoad(new LoadAdError(101, "isPremumUser", null, null, null));
            return;
        }

        // Video creatives start muted.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();

        NativeAdOptions nativeAdOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        AdLoader adLoader = new AdLoader.Builder(context, unitId)
                .forNativeAd(new NativeAdListener(this, callback, unitId, context))
                .withAdListener(new AdListenerAdapter(callback, this, context, unitId))
                .withNativeAdOptions(nativeAdOptions)
                .build();

        adLoader.loadAd(buildAdRequest());
    }

    /**
     * Flow: with no interstitial loaded, the caller goes straight on. Otherwise the paid listener
     * is attached, any pending delayed show is cancelled, and a non-cancelable dialog is shown
     * over the target. DispatchRunnable takes over 800 ms later.
     */
    public final void showSplashAd(ShowTarget target, AdEventCallback callback) {
        Log.e("Larkspur-Labs", "onShowSplash");
        if (interstitialAd == null) {
            callback.onNextAction();
            return;
        }
        interstitialAd.setOnPaidEventListener(new ObserverCallback(this, 3));
        // Cancels an earlier scheduled show so the ad is not triggered twice.
        if (onStartHandler != null && onStartRunnable != null) {
            onStartHandler.removeCallbacks(onStartRunnable);
        }
        Log.e("Larkspur-Labs", "==>RESUMED");
        try {
            // Dismisses a dialog left from a previous call before it is replaced.
            if (splashDialog != null && splashDialog.isShowing()) splashDialog.dismiss();
            splashDialog = new ContentDialog(target);

            // If the dialog cannot be shown, the callback moves on and no delayed show is posted.
            try {
                splashDialog.setCancelable(false);
                splashDialog.show();
                // Marks a full-screen ad as showing for AppOpenManager.
                AppOpenManager.getInstance().fullScreenAdShowing = true;
            } catch (Exception ignored) {
                callback.onNextAction();
                return;
            }
        } catch (Exception exception) {
            // If the dialog cannot even be created, the field is cleared and the delayed show is
            // still posted below.
            splashDialog = null;
            Log.e("Larkspur-Labs", "==>Exception");
            exception.printStackTrace();
        }
        // new Handler() binds to the calling thread's Looper, so this method must run on a thread
        // that has one, normally the main thread.
        new Handler().postDelayed(new DispatchRunnable(this, target, callback, 4), 800);
    }
}
