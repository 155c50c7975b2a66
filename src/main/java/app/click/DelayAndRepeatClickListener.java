/*
 * Handles choices in two single-choice dialogs on the main settings screen: mode 0 is the delay
 * before speaking, and any other mode is the repeat count. Each choice stores both the picked
 * index and the value derived from it in the screen's shared preferences through its shared editor
 * field, commits, and dismisses the screen's alertDialog. Only the repeat branch also updates a
 * label on the screen. The repeat listener logs a view event when it is built, and both modes log
 * a choose event on every click.
 */
package app.click;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.google.android.gms.internal.measurement.AnalyticsLogger;
import com.lorbenex.callerid.tools.callernameannouncer.MyApplication;
import com.lorbenex.callerid.tools.callernameannouncer.ui.ActMainSettings;

public final class DelayAndRepeatClickListener implements DialogInterface.OnClickListener {
    public final ActMainSettings settings;
    public final int mode;

    /**
     * Both branches keep the same screen; mode 1 also logs when the listener is built, which is
     * when the repeat dialog is being set up.
     */
    public DelayAndRepeatClickListener(ActMainSettings settings, int mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
                this.settings = settings;
                AnalyticsLogger.logEvent(MyApplication.instance,
                        "repeat_repeat_caller_announcement_view");
                break;

            default:
                this.settings = settings;
                break;
        }
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                AnalyticsLogger.logEvent(MyApplication.instance,
                        "delay_between_announcement_choose");
                // A local copy of the field is used because the name settings is reused in this
                // branch.
                ActMainSettings settings = this.settings;
                // For indexes 0 to 5 this is replaced by settings.editor; for any other index it
                // stays a separate editor that is never committed, so only what settings.editor
                // already held is written.
                SharedPreferences.Editor editor = settings.preferences.edit();

                // Index 0 keeps a delay of 0 ms; index n from 1 to 5 maps to (n + 1) * 1000 ms, so
                // index 3 gives 4000.
                int delay = 0;

                // Each option stores its index and the matching delay in milliseconds
                if (which == 0) {
                    settings.editor = settings.preferences.edit();
                    settings.editor.putInt("DelaySpeakingOption", which);
                    editor = settings.editor;
                } else if (which == 1) {
                    settings.editor = settings.preferences.edit();
                    settings.editor.putInt("DelaySpeakingOption", which);
                    editor = settings.editor;
                    delay = 2000;
                } else if (which == 2) {
                    settings.editor = settings.preferences.edit();
                    settings.editor.putInt("DelaySpeakingOption", which);
                    editor = settings.editor;
                    delay = 3000;
                } else if (which == 3) {
                    settings.editor = settings.preferences.edit();
                    settings.editor.putInt("DelaySpeakingOption", which);
                    editor = settings.editor;
                    delay = 4000;
                } else if (which == 4) {
                    settings.editor = settings.preferences.edit();
                    settings.editor.putInt("DelaySpeakingOption", which);
                    editor = settings.editor;
                    delay = 5000;
                } else {
                    if (which == 5) {
                        settings.editor = settings.preferences.edit();
                        settings.editor.putInt("DelaySpeakingOption", which);
                        editor = settings.editor;
                        delay = 6000;
                    }
                    // For index 5 or any index outside 0 to 4 the dialog is dismissed here and
                    // again after the commit.
                    settings.alertDialog.dismiss();
                }

                // For indexes 0 to 5, editor and settings.editor are the same object, so this value is
                // committed with the option.
                editor.putInt("DelayInMilliSeconds", delay);
                // commit writes synchronously, so the option index and delay are both on disk
                // before the dialog closes.
                settings.editor.commit();
                settings.alertDialog.dismiss();
                break;

            default:
                AnalyticsLogger.logEvent(MyApplication.instance,
                        "repeat_repeat_caller_announcement_click_choose");
                ActMainSettings s = this.settings;

                // Each index stores itself and a count: 0 gives 100, then 1, 2, 4, 5, 8 and 10 for
                // indexes 1 to 6. The label takes the repeatOptions entry at the same index. An
                // index outside 0 to 6 writes nothing, but the dialog is still dismissed.
                switch (which) {
                    case 0:
                        s.editor = s.preferences.edit();
                        s.editor.putInt("RepeatSpeakingOption", which);
                        s.editor.putInt("RepeatSpeakCount", 100);
                        s.editor.commit();
                        s.repeatCountText.setText((String) s.repeatOptions.get(0));
                        break;

                    case 1:
                        s.editor = s.preferences.edit();
                        s.editor.putInt("RepeatSpeakingOption", which);
                        s.editor.putInt("RepeatSpeakCount", 1);
                        s.editor.commit();
                        s.repeatCountText.setText((String) s.repeatOptions.get(1));
                        break;

                    case 2:
                        s.editor = s.preferences.edit();
                        s.editor.putInt("RepeatSpeakingOption", which);
                        s.editor.putInt("RepeatSpeakCount", 2);
                        s.editor.commit();
                        s.repeatCountText.setText((String) s.repeatOptions.get(2));
                        break;

                    case 3:
                        s.editor = s.preferences.edit();
                        s.editor.putInt("RepeatSpeakingOption", which);
                        s.editor.putInt("RepeatSpeakCount", 4);
                        s.editor.commit();
                        s.repeatCountText.setText((String) s.repeatOptions.get(3));
                        break;

                    case 4:
                        s.editor = s.preferences.edit();
                        s.editor.putInt("RepeatSpeakingOption", which);
                        s.editor.putInt("RepeatSpeakCount", 5);
                        s.editor.commit();
                        s.repeatCountText.setText((String) s.repeatOptions.get(4));
                        break;

                    case 5:
                        s.editor = s.preferences.edit();
                        s.editor.putInt("RepeatSpeakingOption", which);
                        s.editor.putInt("RepeatSpeakCount", 8);
                        s.editor.commit();
                        s.repeatCountText.setText((CharSequence) s.repeatOptions.get(5));
                        break;

                    case 6:
                        s.editor = s.preferences.edit();
                        s.editor.putInt("RepeatSpeakingOption", which);
                        s.editor.putInt("RepeatSpeakCount", 10);
                        s.editor.commit();
                        s.repeatCountText.setText((String) s.repeatOptions.get(6));
                        break;
                }

                // Dismissed after any index, including ones the switch does not handle.
                s.alertDialog.dismiss();
                break;
        }
    }
}
