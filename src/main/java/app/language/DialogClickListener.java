/*
 * Serves clicks for several screens from one class: the action number fixed at construction picks
 * a branch, and target and argument are cast to the types that branch expects. Branch 0 records a
 * tapped language in its adapter and in the language screen, 1 clears saved settings and restarts
 * the settings screen, 3 and 4 save a chosen pitch or rate position and close their screen, and 2
 * and the default branch show an ad through ActivityHelper and dismiss a dialog. If action and the
 * passed objects do not match, the click throws ClassCastException.
 */
package app.language;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.internal.measurement.AnalyticsLogger;
import helpers.ActivityHelper;
import reward.ActivityCallback;
import app.click.ChoiceAdapter;

import com.lorbenex.callerid.tools.callernameannouncer.MyApplication;
import com.lorbenex.callerid.tools.callernameannouncer.language.LanguageActivity;
import com.lorbenex.callerid.tools.callernameannouncer.ui.ActMainSettings;
import com.lorbenex.callerid.tools.callernameannouncer.ui.ActSettings;
import com.lorbenex.callerid.tools.callernameannouncer.ui.ActSpeechPitch;
import com.lorbenex.callerid.tools.callernameannouncer.ui.ActSpeechRate;
import com.lorbenex.callerid.tools.callernameannouncer.ui.ActVolumeControl;

public final class DialogClickListener implements View.OnClickListener {
    public final Object argument;
    public final int action;
    public final Object target;

    /**
     * Argument order is action, target, argument; for example LanguageAdapter builds new
     * DialogClickListener(0, adapter, item) for each row.
     */
    public DialogClickListener(int i, Object obj, Object obj2) {
        this.action = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        Object argument = this.argument;
        switch (action) {
            case 0: {
                LanguageAdapter languageAdapter = (LanguageAdapter) target;
                languageAdapter.getClass();
                // The selection is stored as the item's code, and the rebind marks as selected
                // every row whose code equals it.
                languageAdapter.selectedCode = ((NativeAdListener) argument).code;
                languageAdapter.notifyDataSetChanged();
                String languageCode = languageAdapter.selectedCode;
                // The adapter's listener is cast to LanguageActivity, so the adapter must have
                // been built with that activity as its context.
                LanguageActivity languageActivity = (LanguageActivity) languageAdapter.listener;
                languageActivity.languageCode = languageCode;
                // Only the first pick on the screen logs, starts watching the second native ad and
                // schedules the delayed action; later picks only make the first view of the
                // binding visible.
                if (!languageActivity.languageChosen) {
                    // The analytics event is skipped when the screen was opened from settings.
                    if (!languageActivity.openedFromSettings) {
                        MyApplication.instance.logEvent(new Bundle(), "lfo_click_language");
                        Log.e("EventRegister", "LanguageActivity --> init --> lfo_click_language");
                    }
                    languageActivity.languageChosen = true;
                    // firstTime picks which LiveData to observe; observer slots 3 and 2 land in
                    // the default and case 2 branches of LanguageObserver, which render the ad the
                    // same way.
                    if (languageActivity.firstTime) {
                        Log.d("AdDebug", "First time detected – showing nativeAdShowSecondFirstTime()");
                        MyApplication.instance.nativeSecondFirstAd.observe(languageActivity, new LanguageObserver(languageActivity, 3));
                    } else {
                        Log.d("AdDebug", "Not first time – showing nativeAdShowSecondSecondTime()");
                        MyApplication.instance.nativeSecondSecondAd.observe(languageActivity, new LanguageObserver(languageActivity, 2));
                    }
                    // The delayed action runs on the main thread 1500 ms after the first pick.
                    new Handler(Looper.getMainLooper()).postDelayed(new com.google.android.material.timepicker.DelayedAction(languageActivity, 12), 1500L);
                } else {
                    ((ImageView) languageActivity.binding.first).setVisibility(View.VISIBLE);
                }
                // hasAnimated turns true on the first click and is never reset here, so after this
                // rebind row 0 no longer shows the hand hint.
                if (!languageAdapter.hasAnimated) {
                    languageAdapter.hasAnimated = true;
                    languageAdapter.notifyDataSetChanged();
                    break;
                }
                break;
            }
            case 1: {
                ActMainSettings actMainSettings = (ActMainSettings) target;
                actMainSettings.getClass();
                AnalyticsLogger.logEvent(MyApplication.instance, "reset_to_default_click_okay");
                try {
                    // commit() writes synchronously, so the preferences are empty before the
                    // screen is restarted.
                    actMainSettings.getSharedPreferences("SpeakCallerName", 0).edit().clear().commit();
                    Intent intent = actMainSettings.getIntent();
                    // Finishing, then starting the activity's own intent, recreates the screen so
                    // it reads the cleared values.
                    actMainSettings.finish();
                    actMainSettings.startActivity(intent);
                } catch (Exception e) {
                    // A failure is only printed; the dialog is still dismissed below.
                    e.printStackTrace();
                }
                ((AlertDialog) argument).dismiss();
                break;
            }
            case 2: {
                int initialIndex = ActSettings.INITIAL_INDEX;
                ActSettings actSettings = (ActSettings) target;
                actSettings.getClass();
                ActivityHelper helper = ActivityHelper.getInstance();
                String ID = MyApplication.settingsAdId;
                // The ad is shown with the settings ad id, and an ActivityCallback with case 15
                // wrapping this screen is passed along.
                ActivityCallback activityCallback = new ActivityCallback((Object) actSettings, 15);
                helper.getClass();
                ActivityHelper.show(actSettings, ID, activityCallback);
                ((AlertDialog) argument).dismiss();
                break;
            }
            case 3: {
                int initialIndex = ActSpeechPitch.INITIAL_INDEX;
                ActSpeechPitch actSpeechPitch = (ActSpeechPitch) target;
                actSpeechPitch.getClass();
                AnalyticsLogger.logEvent(MyApplication.instance, "change_pitch_click_done");
                // selected is -1 when no row has been chosen; then the click only logs and the
                // screen stays open.
                int pitchPosition = ((ChoiceAdapter) argument).selected;
                if (pitchPosition != -1) {
                    actSpeechPitch.setPitch(pitchPosition);
                    SharedPreferences.Editor edit = actSpeechPitch.prefs.edit();
                    // The row position, not a pitch value, is saved; picking row 2 stores 2 under
                    // selectedPitchPosition.
                    edit.putInt("selectedPitchPosition", pitchPosition);
                    // apply() writes asynchronously, so finish() does not wait for the disk.
                    edit.apply();
                    actSpeechPitch.finish();
                    break;
                }
                break;
            }
            case 4: {
                int initialIndex = ActSpeechRate.INITIAL_INDEX;
                ActSpeechRate actSpeechRate = (ActSpeechRate) target;
                actSpeechRate.getClass();
                MyApplication.instance.logEvent(new Bundle(), "change_speech_rate_click_done");
                Log.d("finishnn", "click on done");
                // As with pitch, -1 means nothing chosen and the screen stays open.
                int ratePosition = ((ChoiceAdapter) argument).selected;
                if (ratePosition != -1) {
                    Log.d("finishnn", "click on done (if)");
                    actSpeechRate.setRate(ratePosition);
                    SharedPreferences.Editor edit2 = actSpeechRate.prefs.edit();
                    // The row position is saved, so choosing row 1 stores 1 under
                    // selectedRatePosition.
                    edit2.putInt("selectedRatePosition", ratePosition);
                    edit2.apply();
                    actSpeechRate.finish();
                    break;
                }
                break;
            }
            // Every action other than 0 to 4 lands here, so target must be an ActVolumeControl and
            // argument an AlertDialog.
            default: {
                int defaultZero = ActVolumeControl.DEFAULT_ZERO;
                ActVolumeControl actVolumeControl = (ActVolumeControl) target;
                actVolumeControl.getClass();
                ActivityHelper helper = ActivityHelper.getInstance();
                String ID2 = MyApplication.settingsAdId;
                // Same flow as branch 2 but with case 17 for the callback.
                ActivityCallback activityCallback2 = new ActivityCallback((Object) actVolumeControl, 17);
                helper.getClass();
                ActivityHelper.show(actVolumeControl, ID2, activityCallback2);
                ((AlertDialog) argument).dismiss();
                break;
            }
        }
    }
}
