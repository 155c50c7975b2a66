package tasks;

import android.view.View;

/**
 * Re-enables a view after a delay (kind 1: the share row of SettingActivity).
 */
public final class DelayedEnableRunnable implements Runnable {
    public final int kind;
    public final View view;

    public DelayedEnableRunnable(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void run() {
        // Only re-enables; disabling the view and posting this with the delay are up to the
        // caller.
        view.setEnabled(true);
    }
}
