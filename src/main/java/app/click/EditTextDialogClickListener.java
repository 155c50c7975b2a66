/*
 * Acts as the OK button of the two text dialogs on the call announcement screen. Mode 0 sets the
 * text spoken after the caller name, and any other mode sets the text spoken before it. In both
 * cases the EditText content goes into a field of the screen and into its label, and then the
 * dialog closes. Nothing is written to preferences here, so the screen must save the fields
 * itself.
 */
package app.click;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.lorbenex.callerid.tools.callernameannouncer.MyApplication;
import com.lorbenex.callerid.tools.callernameannouncer.R;
import com.lorbenex.callerid.tools.callernameannouncer.ui.ActCallAnnounceSettings;

public final class EditTextDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final ActCallAnnounceSettings settings;
    public final EditText text;
    public final AlertDialog dialog;

    public EditTextDialogClickListener(ActCallAnnounceSettings settings, EditText text, AlertDialog dialog, int mode) {
        this.mode = mode;
        this.settings = settings;
        this.text = text;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog dialog = this.dialog;
        EditText text = this.text;
        ActCallAnnounceSettings settings = this.settings;

        switch (mode) {
            case 0:
                int i = ActCallAnnounceSettings.NONE;
                MyApplication.instance.logEvent(new Bundle(), "say_after_caller_name_click_okay");
                // Taken as typed, so an empty field stores an empty string.
                settings.after_announcement = text.getText().toString();
                settings.after_text.setText(settings.after_announcement);
                dialog.dismiss();
                break;

            default:
                int j2 = ActCallAnnounceSettings.NONE;
                MyApplication.instance.logEvent(new Bundle(), "say_before_caller_name_click_okay");
                settings.getString(R.string.sms_settings_saved);
                settings.before_announcement = text.getText().toString();
                settings.before_text.setText(settings.before_announcement);
                dialog.dismiss();
                break;
        }
    }
}
