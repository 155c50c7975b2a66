/*
 * Takes the text typed into an edit dialog of the SMS announce settings. Mode 0 stores it in the
 * activity's beforeSmsText field and beforeText label, and any other mode stores it in
 * afterSmsText and afterText. Both paths log an analytics event, and the dialog is dismissed only
 * after the field and label have been updated.
 */
package app.click;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.lorbenex.callerid.tools.callernameannouncer.MyApplication;
import com.lorbenex.callerid.tools.callernameannouncer.R;
import com.lorbenex.callerid.tools.callernameannouncer.ui.ActSmsAnnounceSettings;

public final class SmsTextSaveClickListener implements View.OnClickListener {
    public final ActSmsAnnounceSettings settings;
    public final EditText text;
    public final AlertDialog dialog;
    public final int mode;

    public SmsTextSaveClickListener(ActSmsAnnounceSettings settings, EditText text, AlertDialog dialog, int mode) {
        this.mode = mode;
        this.settings = settings;
        this.text = text;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        EditText text = this.text;
        ActSmsAnnounceSettings settings = this.settings;
        switch (mode) {
            case 0: {
                settings.getClass();
                MyApplication.instance.logEvent(new Bundle(), "before_sms_sender_name_click_okay");
                String string = settings.getString(R.string.no_Name);
                // The text is taken exactly as typed, with no trimming, so an empty box stores and
                // shows an empty string.
                String value = text.getText().toString();
                // The field and the on-screen label get the same value, so what the screen shows
                // matches what the activity holds.
                settings.beforeSmsText = value;
                settings.beforeText.setText(value);
                dialog.dismiss();
                break;
            }
            default: {
                settings.getClass();
                MyApplication myApplication = MyApplication.instance;
                Bundle bundle = new Bundle();
                myApplication.logEvent(bundle, "text_to_announce_after_sms_click_okay");
                String string = settings.getString(R.string.no_Name);
                String value = text.getText().toString();
                settings.afterSmsText = value;
                settings.afterText.setText(value);
                dialog.dismiss();
                break;
            }
        }
    }
}
