package dispatch;

import android.view.View;

import com.lorbenex.callerid.tools.callernameannouncer.MyApplication;
import com.lorbenex.callerid.tools.callernameannouncer.ui.ActHome;

/**
 * Delayed step of the home screen (kind 21): when no home native ad has arrived by the time it
 * runs, the ad area is hidden instead of showing its placeholder.
 */
public final class DelayedTask implements Runnable {
    public final Object target;
    public final int kind;

    public DelayedTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // target must be an ActHome or the cast throws; kind is not read.
        ActHome home = (ActHome) target;
        // A null value means no home native ad was delivered before the delay ran out.
        if (MyApplication.instance.homeScreenData.getValue() == null) {
            home.bindings.adContainer.setVisibility(View.GONE);
        }
    }
}
