// Stand-in for the qtonz ad library's AppOpenManager: holds the app-open ad state that the app's ad code reads and sets, loads an app-open ad over each resumed activity and shows it when the app returns from the background.
package com.ads.qtonz.admob;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

// The library's own full-screen callback of the app-open ad was merged into the app's build as
// ads2.AppOpenAdCallback (kind 0), so the stand-in uses that one.
import ads2.AppOpenAdCallback;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks {
    private static AppOpenManager instance;

    /** True while an app-open ad is on screen. */
    public static boolean isShowingAd;

    /** The loaded app-open ad, dropped once it is shown or closed. */
    public AppOpenAd appOpenAd;
    /** Set once an app-open ad has been closed. */
    public boolean adClosed;
    /** The app-open ad unit id; "" turns the app-open ad off. */
    public String adUnitId;
    /** The activity the app-open ad is shown over. */
    public Activity currentActivity;
    /** Whether an app-open ad may be shown when the app resumes (set per screen). */
    public boolean appResumeEnabled;
    /** True while an interstitial or rewarded ad is on screen. */
    public boolean fullScreenAdShowing;
    /** Set when an ad was clicked, so the return from the click shows no app-open ad. */
    public boolean adClicked;
    /** The loading dialog shown before an app-open ad. */
    public Dialog loadingDialog;

    private int startedActivities;
    private boolean wasInBackground;

    private AppOpenManager() {
    }

    public static synchronized AppOpenManager getInstance() {
        if (instance == null) {
            instance = new AppOpenManager();
        }
        return instance;
    }

    /**
     * Starts the app-open ad for this application with the given unit: the application starts
     * with no ad and every flag clear.
     */
    public void init(Application application, String adUnitId) {
        appOpenAd = null;
        adClosed = appResumeEnabled = fullScreenAdShowing = adClicked = isShowingAd = wasInBackground = false;
        currentActivity = null;
        startedActivities = 0;
        this.adUnitId = adUnitId;
        application.registerActivityLifecycleCallbacks(this);
    }

    /**
     * Loads the next app-open ad into appOpenAd, for the unit over the current activity, unless one is held, the unit is
     * off or there is no activity. The flag (false at every call) is not used here.
     */
    public void fetchAd(boolean isSplash) {
        if (appOpenAd != null || adUnitId == null || adUnitId.isEmpty() || currentActivity == null) {
            return;
        }
        AppOpenAd.load(currentActivity, adUnitId, new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                appOpenAd = ad;
            }
        });
    }

    /** Dismisses the loading dialog if it is showing. */
    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * The app is back from the background: shows the loaded ad over the current activity unless the
     * screen turned the ad off, a full-screen ad is up, the return comes from an ad click (cleared)
     * or the unit is off.
     */
    private void showAdOnResume() {
        if (!appResumeEnabled || fullScreenAdShowing) {
            return;
        }
        if (adClicked) {
            adClicked = false;
            return;
        }
        if (isShowingAd || appOpenAd == null || currentActivity == null || adUnitId == null || adUnitId.isEmpty()) {
            return;
        }
        appOpenAd.setFullScreenContentCallback(new AppOpenAdCallback(this, 0));
        appOpenAd.show(currentActivity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (startedActivities++ == 0 && wasInBackground) {
            showAdOnResume();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
        fetchAd(false);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (--startedActivities == 0 && !activity.isChangingConfigurations()) {
            wasInBackground = true;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
