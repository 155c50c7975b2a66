/*
 * Handles the buttons of two dialogs on the home screen. Mode 0 closes the dialog and finishes the
 * home activity. Any other mode deals with the phone-state permission when it is not yet granted.
 * It opens the app's system settings page when no rationale is due, and otherwise asks again
 * through the activity's checkPermissions. The dialog is dismissed in every case.
 */
package app.click;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.lorbenex.callerid.tools.callernameannouncer.ui.ActHome;

import compat.ColorCompat;
import androidx.core.app.ActivityCompat;

public final class HomeDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final ActHome home;

    public HomeDialogClickListener(ActHome home, int mode) {
        this.mode = mode;
        this.home = home;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                dialog.dismiss();
                this.home.finish();
                break;

            default:
                ActHome activity = this.home;
                int i2 = ColorCompat.checkSelfPermission(activity, "android.permission.READ_PHONE_STATE");
                // 0 is Android's granted result, so any other value means the permission is still
                // missing.
                if (i2 != 0) {
                    // Without a rationale to show, the permission can only be granted from the app settings
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.READ_PHONE_STATE")) {
                        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                        // The "package" URI built from this app's package name sends the settings
                        // screen to this app's own details page.
                        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                        activity.startActivity(intent);
                    } else {
                        activity.checkPermissions();
                    }
                }

                dialog.dismiss();
                break;
        }
    }
}
