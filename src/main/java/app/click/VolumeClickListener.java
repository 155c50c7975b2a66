/*
 * Handles the apply and back buttons of the volume screen. Mode 0 logs volume_click_apply. It then
 * shows the reward dialog while the stored reward_apply value equals "1" ignoring case, which is
 * its default; otherwise it goes straight to the result screen. Any other mode finishes the
 * activity. Unlike the call announcement apply action, nothing is saved here before the result
 * screen opens.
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

import com.facebook.AppPreferences;
import com.lorbenex.callerid.tools.callernameannouncer.MyApplication;
import com.lorbenex.callerid.tools.callernameannouncer.R;
import com.lorbenex.callerid.tools.callernameannouncer.ui.ActResult;
import com.lorbenex.callerid.tools.callernameannouncer.ui.ActVolumeControl;

import app.language.DialogClickListener;

import java.util.Objects;

public final class VolumeClickListener implements View.OnClickListener {

    public final ActVolumeControl activity;
    public final int mode;

    public VolumeClickListener(ActVolumeControl showTarget, int mode) {
        this.mode = mode;
        this.activity = showTarget;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                int i2 = ActVolumeControl.DEFAULT_ZERO;
                ActVolumeControl showTarget = this.activity;
                showTarget.getClass();

                Bundle bundle = new Bundle();
                String event = "volume_click_apply";
                MyApplication.instance.logEvent(bundle, event);
                String str = "reward_apply";
                String str1 = AppPreferences.get(showTarget).prefs.getString(str, "1");
                if (str1.equalsIgnoreCase("1")) {
                    View viewDialog = LayoutInflater.from(showTarget).inflate(R.layout.reward_dialog, null);
                    ImageView ivClose = viewDialog.findViewById(R.id.close);
                    Button button = viewDialog.findViewById(R.id.get_it);
                    AlertDialog.Builder builder = new AlertDialog.Builder(showTarget);
                    builder.setView(viewDialog);
                    AlertDialog alertDialog = builder.create();
                    Window window = alertDialog.getWindow();
                    // Throws NullPointerException at once if the dialog has no window.
                    Objects.requireNonNull(window);
                    int i = R.drawable.background_category;
                    window.setBackgroundDrawableResource(i);
                    int i1 = 23;
                    // DialogDismissListener has no case 23, so this close icon falls through to
                    // its default branch and dismisses without logging.
                    ivClose.setOnClickListener(new DialogDismissListener(alertDialog, i1));
                    int i3 = 5;
                    // The get button runs DialogClickListener with mode 5 and receives both the
                    // activity and the dialog.
                    button.setOnClickListener(new DialogClickListener(i3, showTarget, alertDialog));
                    alertDialog.show();
                } else {
                    Intent intent = new Intent(showTarget, ActResult.class);
                    MyApplication.instance.getClass();
                    // Called with this activity just before ActResult is started.
                    MyApplication.onNavigate(showTarget);
                    showTarget.startActivity(intent);
                }
                break;
            }
            default: {
                int i2 = ActVolumeControl.DEFAULT_ZERO;
                ActVolumeControl showTarget = this.activity;
                // finish closes only this screen; no event is logged for back.
                showTarget.finish();
                break;
            }


        }
    }
}
