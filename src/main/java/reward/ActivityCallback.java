package reward;

import android.app.Activity;
import android.content.Intent;

import com.lorbenex.callerid.tools.callernameannouncer.MyApplication;
import com.lorbenex.callerid.tools.callernameannouncer.ui.ActCallAnnounceSettings;
import com.lorbenex.callerid.tools.callernameannouncer.ui.ActResult;
import com.lorbenex.callerid.tools.callernameannouncer.ui.ActSettings;
import com.lorbenex.callerid.tools.callernameannouncer.ui.ActSmsAnnounceSettings;

/**
 * Rewarded-ad callback of a locked "apply" (kind 14 call settings, 15 announcement settings, 16
 * SMS settings, 17 volume): once the reward is earned and the ad closed, or when there is no ad to
 * show, the screen applies its settings and opens the result screen, as its Apply does without
 * the reward dialog.
 */
public final class ActivityCallback {
    public final Object target;
    public final int kind;
    /**
     * Stays false until onRewardEarned; a close before the reward leaves the settings unapplied.
     */
    public boolean rewarded;

    public ActivityCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public void onRewardEarned() {
        rewarded = true;
    }

    public void onRewardedAdClosed() {
        if (rewarded) {
            applyAndOpenResult();
        }
    }

    public void onRewardedAdFailed() {
        // A failed or skipped ad still applies the settings, so having no ad does not block the
        // screen.
        applyAndOpenResult();
    }

    public void onRewardedAdSkipped() {
        applyAndOpenResult();
    }

    private void applyAndOpenResult() {
        Activity activity = (Activity) target;
        // The kind must match the activity's type, or the casts below throw ClassCastException.
        switch (kind) {
            case 14:
                ((ActCallAnnounceSettings) activity).savePreferences();
                MyApplication.onNavigate(activity);
                break;
            case 15:
                MyApplication.onOpenResult((ActSettings) activity);
                break;
            case 16:
                ((ActSmsAnnounceSettings) activity).savePreferences();
                MyApplication.beforeResult((ActSmsAnnounceSettings) activity);
                break;
            // Kind 17 and any other kind only navigate, without saving preferences.
            default:
                MyApplication.onNavigate(activity);
                break;
        }
        // Every kind opens the result screen after its own step.
        activity.startActivity(new Intent(activity, ActResult.class));
    }
}
