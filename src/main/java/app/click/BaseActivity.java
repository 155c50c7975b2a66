/*
 * Shared base for the app's screens. On creation it registers the activity with MyApplication and
 * applies the saved language. It also runs a chain of runtime permission requests.
 * requestMissingPermissions asks for one missing permission at a time, in the order RECEIVE_SMS,
 * CAMERA, READ_PHONE_STATE, each with its own request code. onRequestPermissionsResult then asks
 * for the next one after each grant, until hasAllPermissions holds. A stored camera_pref flag set
 * to true blocks every request, and onResume turns the app-open resume flag back on and registers
 * the activity again.
 */
package app.click;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.ads.qtonz.admob.AppOpenManager;
import com.facebook.AppPreferences;
import com.lorbenex.callerid.tools.callernameannouncer.MyApplication;
import com.lorbenex.callerid.tools.callernameannouncer.language.LanguageActivity;

import compat.ColorCompat;

import app.state.ShowTarget;

public abstract class BaseActivity extends ShowTarget {

    /**
     * The set that hasAllPermissions checks; order does not matter there, and
     * requestMissingPermissions uses its own fixed order instead of this array.
     */
    public final String[] permissions = new String[]{"android.permission.CAMERA", "android.permission.READ_PHONE_STATE", "android.permission.RECEIVE_SMS"};

    /**
     * Returns false at the first permission whose check result is not 0, which is
     * PERMISSION_GRANTED, and true once every entry has passed; an empty array would return true.
     * Uses the activity's own checkSelfPermission, not ColorCompat.
     */
    public final boolean hasAllPermissions() {
        int i = 0;
        while (true) {
            String[] permissionNames = this.permissions;
            if (i < permissionNames.length) {

                int mRes = checkSelfPermission(permissionNames[i]);
                // The double negation reduces to mRes == 0, so the loop only moves past
                // permissions that are granted.
                if (!(true ^ (mRes == 0))) {
                    i++;
                } else {
                    return false;
                }

            } else {
                return true;
            }
        }
    }

    /**
     * Reads the ALLOWED flag from the private camera_pref preferences file, defaulting to false
     * when the file or key is absent. True here stops every prompt in requestMissingPermissions.
     */
    public static Boolean isCameraAllowed(Context context) {

        String stringRecord = "camera_pref";
        String boolRecord = "ALLOWED";
        boolean localBoolean = context.getSharedPreferences(stringRecord, 0).getBoolean(boolRecord, false);


        return localBoolean;
    }

    /**
     * Requests only the first permission still missing, checked as SMS, then camera, then phone
     * state, so at most one system dialog opens per call. Example: SMS granted and camera denied
     * skips the first branch, requests CAMERA with code 100, and leaves phone state for the result
     * callback.
     */
    public final void requestMissingPermissions() {
        if (ColorCompat.checkSelfPermission(this, "android.permission.RECEIVE_SMS") != PackageManager.PERMISSION_GRANTED) {

            boolean permissionValue = ColorCompat.checkSelfPermission(this, "android.permission.RECEIVE_SMS") != PackageManager.PERMISSION_GRANTED;
            Boolean cameraAllowed = isCameraAllowed(this);
            int permisssion = ColorCompat.checkSelfPermission(this, "android.permission.RECEIVE_SMS");
            // The two permission checks here repeat the outer test, so in practice only the
            // camera_pref flag can hold the request back.
            if (permissionValue && !cameraAllowed && (permisssion != PackageManager.PERMISSION_GRANTED)) {
                requestPermissions(new String[]{"android.permission.RECEIVE_SMS"}, 110);
            }

        } else if (ColorCompat.checkSelfPermission(this, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {

            int cameraValue = ColorCompat.checkSelfPermission(this, "android.permission.CAMERA");
            Boolean cameraAllowed = isCameraAllowed(this);
            int permisssion = ColorCompat.checkSelfPermission(this, "android.permission.CAMERA");

            if ((cameraValue != PackageManager.PERMISSION_GRANTED) && !cameraAllowed && (permisssion != PackageManager.PERMISSION_GRANTED)) {
                requestPermissions(new String[]{"android.permission.CAMERA"}, 100);
            }


        } else if (ColorCompat.checkSelfPermission(this, "android.permission.READ_PHONE_STATE") != PackageManager.PERMISSION_GRANTED) {
            boolean phoneState = ColorCompat.checkSelfPermission(this, "android.permission.READ_PHONE_STATE") != PackageManager.PERMISSION_GRANTED;
            boolean cameraAllowed = isCameraAllowed(this);
            int permission = ColorCompat.checkSelfPermission(this, "android.permission.READ_PHONE_STATE");
            if (phoneState && !cameraAllowed && (permission != PackageManager.PERMISSION_GRANTED)) {
                requestPermissions(new String[]{"android.permission.READ_PHONE_STATE"}, 120);
            }

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2000 gets handling beyond the default behaviour.
        if (requestCode == 2000) {
            hasAllPermissions();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String packageName = this.getPackageName();
        Context activityContext = this;
        // Registered on every creation and again in onResume, so MyApplication hears about this
        // screen each time it comes to the front.
        MyApplication.registerActivity(activityContext);
        Context context = this;
        String defaultStr = "en";
        String str = "language_code";
        // Falls back to the code en when no language was saved. setLocale is applied before any
        // subclass code that follows its own super.onCreate call.
        String str1 = AppPreferences.get(context).prefs.getString(str, defaultStr);
        Context context1 = this;

        LanguageActivity.setLocale(context1, str1);
        String msgTemp = "actbase_>";
        Log.d(msgTemp, str1);


    }

    /**
     * All three request codes follow one rule: if the first result is a grant and some permission
     * is still missing, ask for the next one. A denial, or the empty result array the platform
     * delivers when a request is interrupted, ends the chain, and unknown codes are ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        int cameraNumber = 100;
        if (requestCode == cameraNumber) {
            if (grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    boolean permission = !this.hasAllPermissions();

                    if (permission) {
                        this.requestMissingPermissions();
                    }
                }
            }


        } else {
            int smsNumber = 110;
            if (requestCode == smsNumber) {
                int length = grantResults.length;
                boolean permission;
                if (length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                        permission = !this.hasAllPermissions();

                        if (permission) {
                            this.requestMissingPermissions();
                        }
                    }


                }

            } else {
                int phoneStateNumber = 120;
                if (requestCode == phoneStateNumber) {
                    int length = grantResults.length;
                    if (length > 0) {
                        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                            boolean value = !this.hasAllPermissions();

                            if (value) {
                                this.requestMissingPermissions();
                            }

                        }
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Set on every resume, so the AppOpenManager singleton has its resume flag on whenever a
        // screen based on this class is shown.
        AppOpenManager.getInstance().appResumeEnabled = true;
        MyApplication.registerActivity(this);


    }

}
