/*
 * Handles the two buttons of the call announcement settings screen, chosen by mode: mode 0 applies
 * the settings and any other mode goes back. Applying logs an analytics event, then either shows
 * the reward dialog or saves and opens the result screen, depending on the stored reward_apply
 * value.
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
import com.lorbenex.callerid.tools.callernameannouncer.ui.ActCallAnnounceSettings;
import com.lorbenex.callerid.tools.callernameannouncer.ui.ActResult;

import java.util.Objects;

public final class CallAnnounceClickListener implements View.OnClickListener {

    public final ActCallAnnounceSettings activity;
    /**
     * 0 for the apply button; every other value behaves as back.
     */
    public final int mode;


    public CallAnnounceClickListener(ActCallAnnounceSettings activity, int mode) {
        this.mode = mode;

        this.activity = activity;

    }

    @Override
    public final void onClick(View v) {
        ActCallAnnounceSettings activity;
        switch (mode) {
            case 0: {
                int paramInt = ActCallAnnounceSettings.NONE;

                activity = this.activity;

                activity.getClass();

                String event = "call_announce_apply";


                MyApplication.instance.logEvent(new Bundle(), event);




                String inAppName = "reward_apply";

                // Defaults to "1", so the reward dialog path is taken until some other value is
                // stored. The comparison ignores case.
                String newString = AppPreferences.get(activity).prefs.getString(inAppName, "1");

                if (newString.equalsIgnoreCase("1")) {
                    View dialogView = LayoutInflater.from(activity).inflate(R.layout.reward_dialog, null);
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setView(dialogView);
                    AlertDialog dialog = builder.create();
                    Window window = dialog.getWindow();
                    // Throws NullPointerException at once if the dialog has no window, before the
                    // background is set.
                    Objects.requireNonNull(window);
                    window.setBackgroundDrawableResource(R.drawable.background_category);
                    ImageView closeButton = dialogView.findViewById(R.id.close);
                    Button getButton = dialogView.findViewById(R.id.get_it);
                    // DialogDismissListener mode 3 closes the dialog without logging; what the get
                    // button does is decided by ResetDialogClickListener mode 1.
                    closeButton.setOnClickListener(new DialogDismissListener(dialog, 3));
                    getButton.setOnClickListener(new ResetDialogClickListener(activity, dialog, 1));
                    dialog.show();
                } else {
                    // Preferences are saved before navigating only on this path; the dialog path
                    // does not save here.
                    activity.savePreferences();
                    Intent intent = new Intent(activity, ActResult.class);
                    MyApplication.instance.getClass();
                    // MyApplication.onNavigate runs with this activity just before the result
                    // screen is started.
                    MyApplication.onNavigate(activity);
                    activity.startActivity(intent);
                }
                break;
            }
            default: {
                int paramInt = ActCallAnnounceSettings.NONE;

                activity = this.activity;

                activity.onBackPressed();
                break;
            }


        }
    }
}
