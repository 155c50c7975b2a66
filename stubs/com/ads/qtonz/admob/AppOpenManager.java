// Stand-in for the qtonz ad library's AppOpenManager: one shared holder of the app-open ad state that the app's ad code reads and sets.
package com.ads.qtonz.admob;

import android.app.Activity;
import android.app.Dialog;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

public class AppOpenManager {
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
}
