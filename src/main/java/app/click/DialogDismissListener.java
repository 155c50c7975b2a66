/*
 * Closes an AlertDialog from a close or cancel control and, for most modes, first records which
 * dialog was closed. The mode picks a fixed analytics event name, sent through
 * MyApplication.logEvent with an empty Bundle. Several modes share one name, such as 0, 7 and 20
 * for the battery percentage dialog. Modes 3, 15 and 19, and any value without a case, only
 * dismiss; this includes mode 23 passed by VolumeClickListener. In every case the dialog is
 * dismissed last, after any logging.
 */
package app.click;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.lorbenex.callerid.tools.callernameannouncer.MyApplication;
import com.lorbenex.callerid.tools.callernameannouncer.ui.ActCallAnnounceSettings;
import com.lorbenex.callerid.tools.callernameannouncer.ui.ActMainSettings;
import com.lorbenex.callerid.tools.callernameannouncer.ui.ActSettings;
import com.lorbenex.callerid.tools.callernameannouncer.ui.ActSmsAnnounceSettings;
import com.lorbenex.callerid.tools.callernameannouncer.ui.ActVolumeControl;

public final class DialogDismissListener implements View.OnClickListener {

    /**
     * The dialog to close, fixed at construction, so one listener instance belongs to one dialog.
     */
    public final AlertDialog dialog;
    /**
     * Selects the event to log; the cases in onClick show which values log nothing.
     */
    public final int mode;

    public DialogDismissListener(AlertDialog dialog, int mode) {
        this.mode = mode;

        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Held as the Dialog supertype because only dismiss is needed.
        Dialog dialog = this.dialog;
        switch (mode) {
            // Logs battery_percentage_click_cancel. Modes 7 and 20 send the same name, so
            // analytics cannot tell these callers apart by event name.
            case 0: {
                int paramInt2 = ActCallAnnounceSettings.NONE;
                Bundle arg = new Bundle();


                String sourceString = "battery_percentage_click_cancel";


                MyApplication.instance.logEvent(arg, sourceString);
                dialog.dismiss();
                break;
            }
            // Besides the analytics event, writes an error-level log line under the tag call&sms.
            // Its message is built only from constant pieces, so it is the same text on every tap.
            // Modes 11 and 18 do exactly the same.
            case 1: {
                int paramInt2 = ActCallAnnounceSettings.NONE;
                Bundle arg = new Bundle();


                String sourceString = "repeat_repeat_caller_announcement_click_close";


                MyApplication.instance.logEvent(arg, sourceString);
                String tag = "call&sms";


                String msg = "call&sms --> " + "init" + " --> " + "repeat_repeat_caller_announcement_click_close";


                Log.e(tag, msg);

                dialog.dismiss();
                break;
            }
            // Logs delay_between_announcement_click_close, a name shared with modes 12 and 17.
            case 2: {
                int paramInt2 = ActCallAnnounceSettings.NONE;
                Bundle arg = new Bundle();


                String sourceString = "delay_between_announcement_click_close";


                MyApplication.instance.logEvent(arg, sourceString);
                dialog.dismiss();
                break;
            }
            // No event is logged. The reward dialog's close icon in CallAnnounceClickListener uses
            // this mode.
            case 3: {
                int paramInt2 = ActCallAnnounceSettings.NONE;

                dialog.dismiss();
                break;
            }
            // Logs reset_to_default_click_cancel, a name shared with modes 9 and 16.
            case 4: {
                int paramInt2 = ActCallAnnounceSettings.NONE;
                Bundle arg = new Bundle();


                String sourceString = "reset_to_default_click_cancel";


                MyApplication.instance.logEvent(arg, sourceString);

                dialog.dismiss();
                break;
            }
            // Logs say_after_caller_name_click_cancel; mode 10 logs the same name.
            case 5: {
                int paramInt2 = ActCallAnnounceSettings.NONE;
                Bundle arg = new Bundle();


                String sourceString = "say_after_caller_name_click_cancel";


                MyApplication.instance.logEvent(arg, sourceString);
                dialog.dismiss();
                break;
            }
            // Logs say_before_caller_name_click_cancel; mode 13 logs the same name.
            case 6: {
                int paramInt2 = ActCallAnnounceSettings.NONE;
                Bundle arg = new Bundle();


                String sourceString = "say_before_caller_name_click_cancel";


                MyApplication.instance.logEvent(arg, sourceString);
                dialog.dismiss();
                break;
            }
            case 7: {
                Bundle arg = new Bundle();


                String sourceString = "battery_percentage_click_cancel";


                MyApplication.instance.logEvent(arg, sourceString);
                dialog.dismiss();
                break;
            }
            // Logs before_sms_sender_name_click_cancel; mode 22 logs the same name.
            case 8: {
                Bundle arg = new Bundle();


                String sourceString = "before_sms_sender_name_click_cancel";


                MyApplication.instance.logEvent(arg, sourceString);
                dialog.dismiss();
                break;
            }
            case 9: {
                Bundle arg = new Bundle();


                String sourceString = "reset_to_default_click_cancel";


                MyApplication.instance.logEvent(arg, sourceString);
                dialog.dismiss();
                break;
            }
            case 10: {
                Bundle arg = new Bundle();


                String sourceString = "say_after_caller_name_click_cancel";


                MyApplication.instance.logEvent(arg, sourceString);
                dialog.dismiss();
                break;
            }
            case 11: {
                Bundle arg = new Bundle();


                String sourceString = "repeat_repeat_caller_announcement_click_close";


                MyApplication.instance.logEvent(arg, sourceString);
                String tag1 = "call&sms";


                String msg1 = "call&sms --> " + "init" + " --> " + "repeat_repeat_caller_announcement_click_close";


                Log.e(tag1, msg1);

                dialog.dismiss();
                break;
            }
            case 12: {
                Bundle arg = new Bundle();


                String sourceString = "delay_between_announcement_click_close";


                MyApplication.instance.logEvent(arg, sourceString);
                dialog.dismiss();
                break;
            }
            case 13: {
                Bundle arg = new Bundle();


                String sourceString = "say_before_caller_name_click_cancel";


                MyApplication.instance.logEvent(arg, sourceString);
                dialog.dismiss();
                break;
            }
            // Logs text_to_announce_after_sms_click_cancel; mode 21 logs the same name.
            case 14: {
                Bundle arg = new Bundle();


                String sourceString = "text_to_announce_after_sms_click_cancel";


                MyApplication.instance.logEvent(arg, sourceString);
                dialog.dismiss();
                break;
            }
            // Dismisses without logging, like mode 19 and the default.
            case 15: {
                int paramInt2 = ActSettings.INITIAL_INDEX;

                dialog.dismiss();
                break;
            }
            case 16: {
                Bundle arg = new Bundle();


                String sourceString = "reset_to_default_click_cancel";


                MyApplication.instance.logEvent(arg, sourceString);

                dialog.dismiss();
                break;
            }
            case 17: {
                Bundle arg = new Bundle();


                String sourceString = "delay_between_announcement_click_close";


                MyApplication.instance.logEvent(arg, sourceString);
                dialog.dismiss();
                break;
            }
            case 18: {
                Bundle arg = new Bundle();


                String sourceString = "repeat_repeat_caller_announcement_click_close";


                MyApplication.instance.logEvent(arg, sourceString);
                String tag2 = "call&sms";


                String msg2 = "call&sms --> " + "init" + " --> " + "repeat_repeat_caller_announcement_click_close";


                Log.e(tag2, msg2);

                dialog.dismiss();
                break;
            }
            case 19: {

                dialog.dismiss();
                break;
            }
            case 20: {
                Bundle arg = new Bundle();


                String sourceString = "battery_percentage_click_cancel";


                MyApplication.instance.logEvent(arg, sourceString);
                dialog.dismiss();
                break;
            }
            case 21: {
                Bundle arg = new Bundle();


                String sourceString = "text_to_announce_after_sms_click_cancel";


                MyApplication.instance.logEvent(arg, sourceString);
                dialog.dismiss();
                break;
            }
            case 22: {
                Bundle arg = new Bundle();


                String sourceString = "before_sms_sender_name_click_cancel";


                MyApplication.instance.logEvent(arg, sourceString);
                dialog.dismiss();
                break;
            }
            // Reached by any mode above 22 or below 0, including 23 from VolumeClickListener. It
            // only dismisses.
            default: {
                int i = ActVolumeControl.DEFAULT_ZERO;

                dialog.dismiss();
                break;
            }


        }
    }
}
