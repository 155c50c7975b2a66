/*
 * Acts as the OK button of four text dialogs on the main settings screen, with mode choosing the
 * preference key. Mode 0 saves the text read before an SMS, mode 1 the text after the caller name,
 * mode 2 the text before the caller name, and any other mode the text after an SMS. Each branch
 * makes a fresh editor in the screen's shared editor field, commits the EditText content
 * synchronously, and dismisses the dialog. Only modes 1 and 2 copy the text into a field on the
 * screen; the two SMS texts update no view here.
 */
package app.click;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.lorbenex.callerid.tools.callernameannouncer.MyApplication;
import com.lorbenex.callerid.tools.callernameannouncer.R;
import com.lorbenex.callerid.tools.callernameannouncer.ui.ActMainSettings;

public final class MainSettingsEditTextListener implements View.OnClickListener {
    public final int mode;
    public final ActMainSettings settings;
    public final EditText text;
    public final AlertDialog dialog;

    public MainSettingsEditTextListener(ActMainSettings settings, EditText text, AlertDialog dialog, int mode) {
        this.mode = mode;
        this.settings = settings;
        this.text = text;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog dialog = this.dialog;
        EditText text = this.text;
        ActMainSettings settings = this.settings;

        switch (mode) {
            case 0:
                MyApplication.instance.logEvent(new Bundle(), "before_sms_sender_name_click_okay");
                settings.getString(R.string.sms_settings_saved);

                settings.editor = settings.preferences.edit();
                // The key spellings, including their capitals and misspellings, must match exactly
                // wherever these preferences are read.
                settings.editor.putString("before_sms_announcment_pref", text.getText().toString());
                settings.editor.commit();
                dialog.dismiss();
                break;

            case 1:
                MyApplication.instance.logEvent(new Bundle(), "say_after_caller_name_click_okay");
                settings.getString(R.string.sms_settings_saved);

                // The screen field is set before the save, so it shows the new text even if the
                // commit fails.
                settings.afterCallerNameEdit.setText(text.getText().toString());
                settings.editor = settings.preferences.edit();
                // Empty input is stored as an empty string, not removed.
                settings.editor.putString("After_announcment_pref", text.getText().toString());
                settings.editor.commit();
                dialog.dismiss();
                break;

            case 2:
                MyApplication.instance.logEvent(new Bundle(), "say_before_caller_name_click_okay");
                settings.getString(R.string.sms_settings_saved);

                settings.beforeCallerNameEdit.setText(text.getText().toString());
                settings.editor = settings.preferences.edit();
                settings.editor.putString("Before_announcment_pref", text.getText().toString());
                settings.editor.commit();
                dialog.dismiss();
                break;

            default:
                MyApplication.instance.logEvent(new Bundle(), "text_to_announce_after_sms_click_okay");
                settings.getString(R.string.sms_settings_saved);

                settings.editor = settings.preferences.edit();
                settings.editor.putString("after_sms_announcment_pref", text.getText().toString());
                settings.editor.commit();
                dialog.dismiss();
                break;
        }
    }
}
