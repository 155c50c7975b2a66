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
    public static boolean q;

    /** The loaded app-open ad, dropped once it is shown or closed. */
    public AppOpenAd a;
    /** Set once an app-open ad has been closed. */
    public boolean d;
    /** The app-open ad unit id; "" turns the app-open ad off. */
    public String e;
    /** The activity the app-open ad is shown over. */
    public Activity f;
    /** Whether an app-open ad may be shown when the app resumes (set per screen). */
    public boolean k;
    /** True while an interstitial or rewarded ad is on screen. */
    public boolean l;
    /** Set when an ad was clicked, so the return from the click shows no app-open ad. */
    public boolean m;
    /** The loading dialog shown before an app-open ad. */
    public Dialog o;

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

    /** Same as getInstance(). */
    public static AppOpenManager d() {
        return getInstance();
    }

    /**
     * Starts the app-open ad for this application with the given unit: the application starts
     * with no ad and every flag clear.
     */
    public void init(Application application, String adUnitId) {
        a = null;
        d = k = l = m = q = wasInBackground = false;
        f = null;
        startedActivities = 0;
        e = adUnitId;
        application.registerActivityLifecycleCallbacks(this);
    }

    /**
     * Loads the next app-open ad into a, for unit e over activity f, unless one is held, the unit is
     * off or there is no activity. The flag (false at every call) is not used here.
     */
    public void b(boolean isSplash) {
        if (a != null || e == null || e.isEmpty() || f == null) {
            return;
        }
        AppOpenAd.load(f, e, new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd appOpenAd) {
                a = appOpenAd;
            }
        });
    }

    /** Dismisses the loading dialog o if it is showing. */
    public void a() {
        if (o != null && o.isShowing()) {
            o.dismiss();
        }
    }

    /**
     * The app is back from the background: shows the loaded ad over f unless the screen turned the
     * ad off (k), a full-screen ad is up (l, q), the return comes from an ad click (m, cleared) or
     * the unit is off.
     */
    private void showAdOnResume() {
        if (!k || l) {
            return;
        }
        if (m) {
            m = false;
            return;
        }
        if (q || a == null || f == null || e == null || e.isEmpty()) {
            return;
        }
        a.setFullScreenContentCallback(new AppOpenAdCallback(this, 0));
        a.show(f);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (startedActivities++ == 0 && wasInBackground) {
            showAdOnResume();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        f = activity;
        b(false);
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
