package runnables;

import android.app.Activity;

import ads2.AdManager;

/**
 * Kind 2: takes down the splash loading dialog once the next screen has opened under the ad.
 */
public final class ActionRunnable implements Runnable {
    public final int kind;
    public final AdManager manager;
    public final Activity activity;

    public ActionRunnable(int kind, AdManager manager, Activity activity) {
        this.kind = kind;
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void run() {
        // Skips a missing or hidden dialog and a destroyed activity, whose window may already be
        // gone.
        if (manager.splashDialog != null && manager.splashDialog.isShowing() && !activity.isDestroyed()) {
            manager.splashDialog.dismiss();
        }
    }
}
