/*
 * Handles a tap on the close icon shown while a rewarded ad is pending. It drops the manager's
 * stored rewarded ad, hides the icon, and dismisses the manager's dialog if it is still showing on
 * a live activity. It then reports the rewarded flow as failed.
 */
package ads2;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import reward.ActivityCallback;

public final class CloseClickListener implements View.OnClickListener {
    public final AdManager manager;
    public final Context context;
    public final ActivityCallback callback;

    public CloseClickListener(AdManager manager, Context context, ActivityCallback callback) {
        this.manager = manager;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        manager.rewardedAd = null;
        manager.initialized = true;
        ((ImageView) manager.facebookLoginManager.closeIcon).setVisibility(View.GONE);
        if (manager.facebookLoginManager != null && manager.facebookLoginManager.isShowing()
                && !((Activity) context).isDestroyed()) {
            manager.facebookLoginManager.dismiss();
        }
        if (callback != null) {
            // A user close reaches the caller as onRewardedAdFailed, the same signal that load and
            // show failures use elsewhere in this package.
            callback.onRewardedAdFailed();
        }
    }
}
