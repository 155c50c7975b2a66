/*
 * Handles the two buttons of the announcement settings screen. Mode 0 closes the screen. Any other
 * mode logs an apply event and then reads the "reward_apply" string preference. When it is "1",
 * the unlock dialog is shown, and it also shows when the preference is missing because the default
 * is "1". Any other value opens the result screen directly.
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
import com.lorbenex.callerid.tools.callernameannouncer.ui.ActSettings;
import com.facebook.AppPreferences;

import app.language.DialogClickListener;

import java.util.Objects;

public final class SettingsClickListener2 implements View.OnClickListener {
    public final ActSettings settings;
    public final int mode;

    public SettingsClickListener2(ActSettings settings, int mode) {
        this.mode = mode;
        this.settings = settings;
    }

    @Override
    public void onClick(View view) {
        ActSettings settings = this.settings;
        switch (mode) {
            case 0:
                int i3 = ActSettings.INITIAL_INDEX;
                settings.finish();
                break;

            default:
                int i2 = ActSettings.INITIAL_INDEX;
                MyApplication.instance.logEvent(new Bundle(), "announcement_click_apply");
                // When "reward_apply" is "1" the unlock dialog is shown instead of applying directly
                if (AppPreferences.get(settings).prefs.getString("reward_apply", "1").equalsIgnoreCase("1")) {
                    View view2 = LayoutInflater.from(settings).inflate(R.layout.act_settings_unlock_dialog, null);
                    ImageView closeIconImageView = view2.findViewById(R.id.close_icon_imageview);
                    Button enableRewareButton = view2.findViewById(R.id.enable_reware_butotn);
                    AlertDialog.Builder builder = new AlertDialog.Builder(settings);
                    builder.setView(view2);
                    AlertDialog unlockDialog = builder.create();
                    Window window = unlockDialog.getWindow();
                    // Stops with NullPointerException if the built dialog has no window, before
                    // any background or listener is set.
                    Objects.requireNonNull(window);
                    window.setBackgroundDrawableResource(R.drawable.corner_white);
                    // The close icon and the enable button both receive the unlock dialog, so
                    // either one can dismiss it.
                    closeIconImageView.setOnClickListener(new DialogDismissListener(unlockDialog, 15));
                    enableRewareButton.setOnClickListener(new DialogClickListener(2, settings, unlockDialog));
                    unlockDialog.show();
                } else {
                    Intent resultIntent = new Intent(settings, ActResult.class);
                    // The MyApplication hook runs before the result screen starts.
                    MyApplication.onOpenResult(settings);
                    settings.startActivity(resultIntent);
                }

                break;
        }
    }
}
