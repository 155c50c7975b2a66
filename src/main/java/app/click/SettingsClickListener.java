/*
 * Turns taps on the settings screen into outgoing intents or a back action, with the mode fixed
 * when the listener is built. Rating opens the store app and falls back to the store web page. The
 * privacy action opens a web page, and sharing sends plain text through a system chooser while the
 * share control is briefly disabled.
 */
package app.click;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lorbenex.callerid.tools.callernameannouncer.R;
import com.lorbenex.callerid.tools.callernameannouncer.ui.SettingsActivityPSix;

/**
 * Buttons of the settings screen: 0 rates the app, 1 opens the privacy page, 2 shares the app, any
 * other mode calls performSuperBackPressed.
 */
public final class SettingsClickListener implements View.OnClickListener {

    public final SettingsActivityPSix activity;
    public final int mode;

    public SettingsClickListener(SettingsActivityPSix settingsActivity, int mode) {
        this.mode = mode;

        this.activity = settingsActivity;

    }

    @Override
    public final void onClick(View view) {
        SettingsActivityPSix settingsActivity;
        Uri uri;
        Intent intent;

        switch (mode) {
            case 0: {
                int i2 = SettingsActivityPSix.DEFAULT_VALUE;
                settingsActivity = this.activity;
                settingsActivity.getClass();
                try {
                    // A market: URI needs an installed store app. If none handles it,
                    // startActivity throws ActivityNotFoundException and the https store page is
                    // opened instead.
                    settingsActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + settingsActivity.getPackageName())));
                    break;
                } catch (ActivityNotFoundException e) {
                    settingsActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + settingsActivity.getPackageName())));
                    break;
                }
            }
            case 1: {
                int i2 = SettingsActivityPSix.DEFAULT_VALUE;
                settingsActivity = this.activity;
                settingsActivity.getClass();
                uri = Uri.parse("https://privacy-policy.example/home");
                intent = new Intent("android.intent.action.VIEW", uri);
                settingsActivity.startActivity(intent);
                break;
            }
            case 2: {
                SettingsActivityPSix activitySettings;
                activitySettings = this.activity;
                // Disabled while the chooser opens, re-enabled after a delay
                activitySettings.binding.speechLayout.setEnabled(false);
                try {
                    intent = new Intent("android.intent.action.SEND");
                    // The text reads "Get Free Download: ", then the installName string, then "
                    // at: " and the store details address with this package name appended.
                    StringBuilder infoText = new StringBuilder();
                    String info = infoText
                            .append("Get Free Download: ").append(activitySettings.getString(R.string.installName)).append(" at: https://play.google.com/store/apps/details?id=").append(activitySettings.getPackageName()).toString();
                    String str = "android.intent.extra.TEXT";
                    intent.putExtra(str, info);
                    String infoType = "text/plain";
                    intent.setType(infoType);
                    String chooserTitle = "Share via";
                    // The user picks the target app through the chooser. Any exception here is
                    // only printed, and the finally block still runs.
                    activity.startActivity(Intent.createChooser(intent, chooserTitle));
                } catch (Exception exception) {
                    exception.printStackTrace();
                } finally {
                    View shareButton = activitySettings.binding.speechLayout;
                    // Posted on the same view in finally, so the delayed action with mode 17 runs
                    // 2000 ms later whether or not sharing failed.
                    Runnable runnable = new com.google.android.material.timepicker.DelayedAction(activitySettings, 17);
                    long delayMillis = 2000L;
                    shareButton.postDelayed(runnable, delayMillis);
                }
                break;
            }
            default: {
                settingsActivity = this.activity;
                // performSuperBackPressed is static and takes the activity as an explicit
                // argument.
                SettingsActivityPSix.performSuperBackPressed(settingsActivity);
                break;
            }


        }
    }
}
