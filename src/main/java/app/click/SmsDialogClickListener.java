/*
 * Handles button taps inside the dialogs of the SMS announce settings screen, one mode per dialog
 * action. Mode 0 refuses notification access and turns the SMS switch off. Mode 1 wipes the stored
 * settings and restarts the screen. Mode 2 opens the system notification listener settings. Any
 * other mode starts the reward flow from the apply dialog. Every branch dismisses its dialog at
 * the end, even when its main step throws.
 */
package app.click;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.lorbenex.callerid.tools.callernameannouncer.MyApplication;
import com.lorbenex.callerid.tools.callernameannouncer.R;
import com.lorbenex.callerid.tools.callernameannouncer.ui.ActSmsAnnounceSettings;
import com.google.android.gms.internal.measurement.AnalyticsLogger;

import helpers.ActivityHelper;
import reward.ActivityCallback;

public final class SmsDialogClickListener implements View.OnClickListener {
    public final ActSmsAnnounceSettings settings;
    public final AlertDialog dialog;
    public final int mode;

    public SmsDialogClickListener(ActSmsAnnounceSettings settings, AlertDialog dialog, int mode) {
        this.mode = mode;
        this.settings = settings;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog dialog = this.dialog;
        ActSmsAnnounceSettings settings = this.settings;
        ActivityHelper activityHelper;
        Intent intent;
        switch (mode) {
            case 0: {
                settings.getClass();
                AnalyticsLogger.logEvent(MyApplication.instance, "notification_access_click_don't_allow");
                settings.smsSwitch.setChecked(false);
                dialog.dismiss();
                break;
            }
            case 1: {
                settings.getClass();
                AnalyticsLogger.logEvent(MyApplication.instance, "reset_to_default_click_okay");
                try {
                    // apply updates the in-memory preferences at once, so the restarted screen
                    // already reads an empty "SpeakCallerName" store even if the disk write is
                    // still pending.
                    settings.getSharedPreferences("SpeakCallerName", 0).edit().clear().apply();
                    intent = settings.getIntent();
                    // Finishing and then starting the same intent recreates the screen, so its
                    // views reload from the cleared values.
                    settings.finish();
                    settings.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
                break;
            }
            case 2: {
                settings.getClass();
                AnalyticsLogger.logEvent(MyApplication.instance, "notification_access_click_allow");
                try {
                    intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
                    // The result comes back to the settings activity's onActivityResult with
                    // request code 444. If no activity handles this action, the exception is
                    // caught and a toast is shown instead.
                    settings.startActivityForResult(intent, 444);
                } catch (Exception e2) {
                    Toast.makeText(settings, settings.getString(R.string.No_Screen_Found), Toast.LENGTH_LONG).show();
                }
                dialog.dismiss();
                break;
            }
            default: {
                settings.getClass();
                activityHelper = ActivityHelper.getInstance();
                String str = MyApplication.rewardId;
                ActivityCallback callback = new ActivityCallback((Object) settings, 16);
                activityHelper.getClass();
                // Passes the reward id and a callback holding the settings screen; the dialog is
                // dismissed as soon as this call returns.
                ActivityHelper.show(settings, str, callback);
                dialog.dismiss();
                break;
            }
        }
    }
}
