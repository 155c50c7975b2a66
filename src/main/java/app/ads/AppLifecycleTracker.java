/*
 * Counts the app's started activities to detect when the whole app leaves the foreground. When the
 * count drops to zero, it saves a "was_in_background" flag and posts a SessionResetTask to the
 * main-thread handler to run 2000 ms later. If any activity starts within those two seconds, the
 * pending task is removed before it can run. All callbacks and the task share the one handler on
 * the main looper.
 */
package app.ads;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.lorbenex.callerid.tools.callernameannouncer.MyApplication;
import com.facebook.AppPreferences;
import com.vungle.ads.internal.load.SessionResetTask;

public final class AppLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    public final MyApplication app;
    public final Handler handler;
    public SessionResetTask pendingTask;
    /**
     * Number of activities between onActivityStarted and onActivityStopped. With two activities
     * started, stopping one leaves 1 and stopping the second reaches 0, which triggers the
     * background handling.
     */
    public int startedCount;

    public AppLifecycleTracker(MyApplication myApplication) {
        this.app = myApplication;
        this.startedCount = 0;
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        this.startedCount++;
        SessionResetTask task = this.pendingTask;
        if (task != null) {
            // Cancels a scheduled reset when the app returns within the 2000 ms window.
            // pendingTask is never cleared, and removing a task that already ran or was already
            // removed has no effect.
            this.handler.removeCallbacks(task);
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        int remaining = this.startedCount - 1;
        this.startedCount = remaining;
        // The last started activity stopped: the app went to the background
        if (remaining == 0) {
            AppPreferences prefs = AppPreferences.get(activity);
            SharedPreferences.Editor editor = prefs.prefs.edit();
            editor.putBoolean("was_in_background", true);
            editor.apply();
            // A new task is built on each transition to the background and replaces the stored
            // one, so only the latest scheduled task can be cancelled by the next start.
            SessionResetTask task = new SessionResetTask(5, this, activity);
            this.pendingTask = task;
            this.handler.postDelayed(task, 2000L);
        }
    }
}
