/*
 * Acts as the OK button of dialogs on three screens, with mode choosing the cast of host. Mode 0
 * confirms the call screen's battery threshold, mode 1 asks for the call screening role from the
 * home screen, and any other mode confirms the SMS screen's battery percentage. The battery
 * branches copy the value the seek bar left in a working field into the field that is kept, so a
 * slider moved without OK leaves the kept value as it was.
 */
package app.click;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.role.RoleManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.internal.measurement.AnalyticsLogger;
import com.lorbenex.callerid.tools.callernameannouncer.MyApplication;
import com.lorbenex.callerid.tools.callernameannouncer.ui.ActCallAnnounceSettings;
import com.lorbenex.callerid.tools.callernameannouncer.ui.ActHome;
import com.lorbenex.callerid.tools.callernameannouncer.ui.ActSmsAnnounceSettings;

public final class PermissionDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final BaseActivity host;
    public final Dialog dialog;

    public PermissionDialogClickListener(BaseActivity host, Dialog dialog, int mode) {
        this.mode = mode;
        this.host = host;
        this.dialog = dialog;
    }

    /**
     * Gets RoleManager through the "role" system service and starts the role request for a result.
     * The answer comes back to the home activity's onActivityResult with request code 1221.
     */
    public void requestRole(View view) {
        ActHome home = (ActHome) this.host;
        RoleManager roleManager = (RoleManager) home.getSystemService("role");
        Intent roleIntent = com.google.android.gms.internal.ads.Api29Calls.requestCallScreeningRole(roleManager);
        home.startActivityForResult(roleIntent, 1221);
        dialog.dismiss();
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                AnalyticsLogger.logEvent(MyApplication.instance, "battery_percentage_click_okay");
                // host must be ActCallAnnounceSettings and dialog an AlertDialog here, or the
                // casts throw ClassCastException.
                ActCallAnnounceSettings callAnnounceSettings = (ActCallAnnounceSettings) this.host;

                int pickedBatteryThreshold = callAnnounceSettings.batry_threshold;
                callAnnounceSettings.savedBatteryThreshold = pickedBatteryThreshold;
                ((AlertDialog) this.dialog).dismiss();
                break;

            case 1:
                MyApplication.instance.logEvent(new Bundle(), "permission_click_next");
                requestRole(view);
                // Dismissed a second time here after requestRole has already dismissed it.
                dialog.dismiss();
                break;

            default:
                AnalyticsLogger.logEvent(MyApplication.instance, "battery_percentage_click_okay");
                // host must be ActSmsAnnounceSettings in every mode other than 0 and 1.
                ActSmsAnnounceSettings smsSettings = (ActSmsAnnounceSettings) this.host;

                int selectedPercent = smsSettings.batteryPercent;
                smsSettings.batteryPercentPref = selectedPercent;

                ((AlertDialog) this.dialog).dismiss();
                break;
        }
    }
}
