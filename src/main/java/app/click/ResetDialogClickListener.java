/*
 * Handles two OK buttons on the call announcement settings screen. Mode 0 resets every stored
 * setting: it clears the "SpeakCallerName" preferences file, then restarts the screen with its own
 * intent. Any other mode passes the screen, MyApplication.requestKey and an ActivityCallback built
 * with 14 to ActivityHelper.show. Both modes dismiss the dialog afterwards.
 */
package app.click;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.google.android.gms.internal.measurement.AnalyticsLogger;
import com.lorbenex.callerid.tools.callernameannouncer.MyApplication;
import com.lorbenex.callerid.tools.callernameannouncer.ui.ActCallAnnounceSettings;

import reward.ActivityCallback;
import helpers.ActivityHelper;

public final class ResetDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final ActCallAnnounceSettings settings;
    public final AlertDialog dialog;

    public ResetDialogClickListener(ActCallAnnounceSettings settings, AlertDialog dialog, int mode) {
        this.mode = mode;
        this.settings = settings;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog dialog = this.dialog;
        ActCallAnnounceSettings settings = this.settings;

        switch (mode) {
            case 0:
                int i2 = ActCallAnnounceSettings.NONE;
                AnalyticsLogger.logEvent(MyApplication.instance, "reset_to_default_click_okay");

                try {
                    SharedPreferences.Editor editor =
                            settings.getSharedPreferences("SpeakCallerName", 0).edit();
                    editor.clear();
                    editor.commit();
                    // Restart the screen so it shows the cleared settings
                    Intent intent = settings.getIntent();
                    // The screen finishes before the same intent starts it again, so a new
                    // instance reads the cleared values.
                    settings.finish();
                    settings.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                dialog.dismiss();
                break;

            default:
                int i4 = ActCallAnnounceSettings.NONE;

                ActivityHelper.getInstance();
                String key = MyApplication.requestKey;
                ActivityCallback callback = new ActivityCallback(settings, 14);
                ActivityHelper.show(settings, key, callback);
                dialog.dismiss();
                break;
        }
    }
}
