package com.vungle.ads.internal.load;

import android.app.Activity;

import app.ads.AppLifecycleTracker;

/**
 * Runs (kind 5) when the app has stayed in the background for a while: a new session
 * starts, so the count of back interstitials starts again.
 */
public final class SessionResetTask implements Runnable {
    public final int kind;
    public final AppLifecycleTracker tracker;
    public final Activity activity;

    public SessionResetTask(int kind, AppLifecycleTracker tracker, Activity activity) {
        this.kind = kind;
        this.tracker = tracker;
        this.activity = activity;
    }

    @Override
    public void run() {
        // Runs whatever kind holds. Only the in-memory count is cleared, and the saved count keeps
        // its old value until showInterstitial saves again.
        tracker.app.adLoadCounter = 0;
    }
}
