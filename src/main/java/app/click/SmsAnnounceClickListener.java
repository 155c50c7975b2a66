/*
 * Handles the two buttons of the SMS announce settings screen: mode 0 applies the settings, and
 * any other mode acts as back. Applying first checks a stored flag. If the flag is set, a reward
 * dialog is shown, and its confirm button hands over to SmsDialogClickListener in its reward mode.
 * Otherwise the settings are saved and the result screen opens directly.
 */
package app.click;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import com.lorbenex.callerid.tools.callernameannouncer.MyApplication;
import com.lorbenex.callerid.tools.callernameannouncer.R;
import com.lorbenex.callerid.tools.callernameannouncer.ui.ActResult;
import com.lorbenex.callerid.tools.callernameannouncer.ui.ActSmsAnnounceSettings;
import com.facebook.AppPreferences;

import java.util.Objects;

public final class SmsAnnounceClickListener implements View.OnClickListener {
    public final ActSmsAnnounceSettings settings;
    public final int mode;

    public SmsAnnounceClickListener(ActSmsAnnounceSettings settings, int mode) {
        this.mode = mode;
        this.settings = settings;
    }

    @Override
    public final void onClick(View view) {
        ActSmsAnnounceSettings settings = this.settings;
        switch (mode) {
            case 0: {
                settings.getClass();
                Bundle bundle = new Bundle();
                MyApplication myApplication = MyApplication.instance;
                myApplication.logEvent(bundle, "sms_announce_click_apply");
                AppPreferences prefsHolder = AppPreferences.get(settings);
                // The flag is read as a string that defaults to "1" and is compared ignoring case:
                // a missing value or "1" shows the dialog, and any other value, e.g. "0", skips
                // straight to saving.
                if (prefsHolder.prefs.getString("reward_apply", "1").equalsIgnoreCase("1")) {
                    View dialogView = LayoutInflater.from(settings).inflate(R.layout.dialog_with_reward, null);
                    ImageView imageView = dialogView.findViewById(R.id.ivCancel);
                    Button button = dialogView.findViewById(R.id.btn_ok);
                    AlertDialog.Builder builder = new AlertDialog.Builder(settings);
                    builder.setView(dialogView);
                    AlertDialog dialog = builder.create();
                    Window window = dialog.getWindow();
                    // Throws a NullPointerException right away if the dialog has no window, before
                    // any background is set on it.
                    Objects.requireNonNull(window);
                    window.setBackgroundDrawableResource(R.drawable.dialog_rounded_layout);
                    imageView.setOnClickListener(new DialogDismissListener(dialog, 19));
                    button.setOnClickListener(new SmsDialogClickListener(settings, dialog, 3));
                    dialog.show();
                } else {
                    // The settings are saved before the result screen is started, so they are
                    // stored by the time that screen opens.
                    settings.savePreferences();
                    Intent intent = new Intent(settings, ActResult.class);
                    myApplication.getClass();
                    MyApplication.beforeResult(settings);
                    settings.startActivity(intent);
                }
                break;
            }
            default: {
                // Any mode other than 0 behaves like the system back key.
                settings.onBackPressed();
                break;
            }
        }
    }
}
