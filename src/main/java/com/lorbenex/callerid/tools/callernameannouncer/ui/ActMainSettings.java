/*
 * Shows a settings screen for spoken caller and SMS announcements, backed by the SharedPreferences
 * file "SpeakCallerName". onCreate inflates the layout, checks that every expected view exists,
 * keeps the ad views in an AnnounceViewHolder, labels the repeat row from the stored repeat index,
 * and routes clicks on eight rows to this activity. onClick then opens one dialog per row: text
 * dialogs prefilled from stored strings, a seek bar for the battery percent, single-choice lists
 * for delay and repeat count, and a reset confirmation. Each dialog hands its buttons to separate
 * listener objects built on the dialog and, for most, on this activity. onResume refills the two
 * caller-name fields from preferences.
 */
package com.lorbenex.callerid.tools.callernameannouncer.ui;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ads.qtonz.admob.AppOpenManager;
import com.applovin.impl.adview.NoOpTouchListener;
import com.google.android.gms.internal.measurement.AnalyticsLogger;
import com.lorbenex.callerid.tools.callernameannouncer.MyApplication;
import com.lorbenex.callerid.tools.callernameannouncer.R;
import com.google.android.material.datepicker.DialogActionListener;

import holders.AnnounceViewHolder;

import app.state.ShowTarget;

import ads.AdEventHandler;

import app.dispatch.ObserverCallback;

import app.click.BatteryPercentSeekBarListener;
import app.click.DelayAndRepeatClickListener;
import app.click.DialogDismissListener;
import app.click.MainSettingsEditTextListener;

import app.language.DialogClickListener;

import listeners.FragmentClickListener;

import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Acts as its own click listener for the eight settings rows; onClick tells them apart only by
 * view id, so any new row needs both a setOnClickListener(this) in onCreate and a branch in
 * onClick.
 */
public class ActMainSettings extends ShowTarget implements View.OnClickListener {
    /**
     * Fixed at 0 by the static initializer below.
     */
    public static final int DEFAULT_MODE;
    /**
     * Holds the native-ad views and viewOne to viewFour; it is assigned only after every required
     * view in onCreate was found, so it is never half filled.
     */
    public AnnounceViewHolder binding;
    /**
     * Both caller-name edit texts work as clickable rows: a click opens a dialog, and onResume
     * rewrites their text from the stored after and before strings.
     */
    public EditText afterCallerNameEdit;
    public EditText beforeCallerNameEdit;
    /**
     * The seek bar and its percent label live in the battery dialog, not in the activity layout,
     * so both fields are reassigned each time that dialog opens and point at the latest dialog's
     * views.
     */
    public SeekBar batterySeekBar;
    public TextView batteryPercentText;
    public RelativeLayout beforeSmsLayout;
    public RelativeLayout afterSmsLayout;
    public RelativeLayout delaySpeakingLayout;
    public RelativeLayout resetDefaultLayout;
    public RelativeLayout batteryThresholdLayout;
    public RelativeLayout repeatCallerLayout;
    public TextView repeatCountText;
    /**
     * Opened in onCreate from "SpeakCallerName" in private mode (0); onClick and onResume both
     * read it, so neither may run before onCreate has assigned it.
     */
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;
    /**
     * Labels for the repeat row, indexed by the stored "RepeatSpeakingOption" value; its seven
     * entries line up with the seven choices of the repeat dialog.
     */
    public ArrayList repeatOptions;
    /**
     * Holds the most recent single-choice dialog, delay or repeat; each time one of them opens,
     * the field is replaced.
     */
    public AlertDialog alertDialog;
    /**
     * Percent shown when the battery dialog last opened, read from "battry_precent_pref" with 15
     * as default.
     */
    public int batteryPercent;

    static {
        DEFAULT_MODE = 0;
    }

    /**
     * Back only calls finish(); super.onBackPressed() is not called.
     */
    @Override
    public final void onBackPressed() {
        finish();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_after_sms_announcement_set) {
            // Each branch logs the click to both analytics channels before building its dialog;
            // the repeat branch logs only through MyApplication.
            AnalyticsLogger.logEvent(MyApplication.instance, "call_sms_click_after_sms_announcement");
            MyApplication.instance.logEvent(new Bundle(), "text_to_announce_after_sms_view");
            // Inflated with no parent so the AlertDialog supplies the layout parameters; the same
            // layout serves all four text dialogs, which differ in preference key, default text
            // and the number passed to MainSettingsEditTextListener.
            View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_announcement_name, (ViewGroup) null);
            EditText editText = (EditText) dialogView.findViewById(R.id.name_editText);
            Button noButton = (Button) dialogView.findViewById(R.id.no);
            Button yesButton = (Button) dialogView.findViewById(R.id.yes);
            ((TextView) dialogView.findViewById(R.id.dialog_title)).setText(R.string.sms_text_after);
            // Prefills the saved text; when "after_sms_announcment_pref" was never stored, the
            // default string resource is shown instead, and the same resource is the hint.
            editText.setText(this.preferences.getString("after_sms_announcment_pref", getString(R.string.after_sms_default)));
            editText.setHint(getString(R.string.after_sms_default));
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setView(dialogView);
            AlertDialog dialog = builder.create();
            // The background is applied before show(), so the dialog appears with it from the
            // start.
            dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_dialog);
            editText.setOnTouchListener(new NoOpTouchListener(7));
            noButton.setOnClickListener(new DialogDismissListener(dialog, 14));
            // The yes button gets a listener holding this activity, the edit text and the dialog;
            // this branch passes 3, the other text dialogs pass 0, 1 and 2.
            yesButton.setOnClickListener(new MainSettingsEditTextListener(this, editText, dialog, 3));
            dialog.show();
        } else if (id == R.id.btn_battery_threshold_set) {
            AnalyticsLogger.logEvent(MyApplication.instance, "call_sms_click_battery_threshold");
            MyApplication.instance.logEvent(new Bundle(), "battery_percentage_view");
            AlertDialog dialog = new AlertDialog.Builder(this).create();
            // Inflated through the layout inflater system service; the returned view is what the
            // dialog shows.
            View dialogView = ((LayoutInflater) getSystemService("layout_inflater")).inflate(R.layout.dialog_battery_percentage, (ViewGroup) findViewById(R.id.dialog_message_root));
            // The minimum width is given in pixels.
            dialogView.setMinimumWidth(100);
            dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_dialog);
            dialog.setView(dialogView);
            this.batteryPercentText = (TextView) dialogView.findViewById(R.id.textForfeature);
            this.batterySeekBar = (SeekBar) dialogView.findViewById(R.id.seekBar1);
            // Defaults to 15 when nothing is stored: with no saved value the label reads "15%" and
            // the bar starts at 15.
            int percent = this.preferences.getInt("battry_precent_pref", 15);
            this.batteryPercent = percent;
            this.batteryPercentText.setText(percent + "%");
            this.batterySeekBar.setProgress(this.batteryPercent);
            // The bar's listener receives this activity, which exposes batteryPercent,
            // batteryPercentText and batterySeekBar as public fields; nothing in this branch
            // writes the preference.
            this.batterySeekBar.setOnSeekBarChangeListener(new BatteryPercentSeekBarListener(this, 1));
            // OK and Cancel each get a listener built on this dialog.
            dialogView.findViewById(R.id.ok).setOnClickListener(new DialogActionListener(dialog, 8));
            dialogView.findViewById(R.id.cancel).setOnClickListener(new DialogDismissListener(dialog, 7));
            dialog.show();
        } else if (id == R.id.btn_before_sms_announcement_set) {
            AnalyticsLogger.logEvent(MyApplication.instance, "call_sms_click_before_sms_announcement");
            MyApplication.instance.logEvent(new Bundle(), "before_sms_sender_name_view");
            View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_announcement_name, (ViewGroup) null);
            EditText editText = (EditText) dialogView.findViewById(R.id.name_editText);
            Button noButton = (Button) dialogView.findViewById(R.id.no);
            Button yesButton = (Button) dialogView.findViewById(R.id.yes);
            ((TextView) dialogView.findViewById(R.id.dialog_title)).setText(R.string.before_sms_dialog_title);
            // Falls back to a literal phrase rather than a string resource when
            // "before_sms_announcment_pref" is missing.
            editText.setText(this.preferences.getString("before_sms_announcment_pref", "You have a message from"));
            editText.setHint(getString(R.string.before_sms_dialog_title));
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setView(dialogView);
            AlertDialog dialog = builder.create();
            dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_dialog);
            editText.setOnTouchListener(new NoOpTouchListener(8));
            noButton.setOnClickListener(new DialogDismissListener(dialog, 8));
            // Same text-dialog wiring as above; this branch passes 0 to
            // MainSettingsEditTextListener.
            yesButton.setOnClickListener(new MainSettingsEditTextListener(this, editText, dialog, 0));
            dialog.show();
        } else if (id == R.id.btn_repeat_caller_name_set_detail) {
            MyApplication.instance.logEvent(new Bundle(), "call_sms_click_repeat_caller_announcement");
            // Seven choices: index 0 is a heading string and 1 to 6 are counts, lined up with
            // repeatOptions, so a stored index of 3 is checked here as " 4 " and shown on the row
            // as "4".
            CharSequence[] repeatChoices = {getString(R.string.Select_repeat_count_string), " 1 ", " 2 ", " 4 ", " 5 ", " 8 ", " 10 "};
            View titleView = LayoutInflater.from(this).inflate(R.layout.custom_dialog_title, (ViewGroup) null);
            ImageView closeButton = (ImageView) titleView.findViewById(R.id.custom_dialog_close);
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
            builder.setCustomTitle(titleView);
            // The pre-checked item is the stored index, default 3; a pick goes to
            // DelayAndRepeatClickListener with 1, while the delay list uses 0.
            builder.setSingleChoiceItems(repeatChoices, this.preferences.getInt("RepeatSpeakingOption", 3), new DelayAndRepeatClickListener(this, 1));
            AlertDialog dialog = builder.create();
            // Unlike the text dialogs, this one is also kept in alertDialog, so it stays reachable
            // through this activity after onClick returns.
            this.alertDialog = dialog;
            closeButton.setOnClickListener(new DialogDismissListener(dialog, 11));
            this.alertDialog.show();
            // Here the background is applied after show() and only when the dialog has a window.
            if (this.alertDialog.getWindow() != null) {
                this.alertDialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_dialog);
            }
        } else if (id == R.id.btn_reset_default) {
            AnalyticsLogger.logEvent(MyApplication.instance, "call_sms_click_reset_to_default");
            MyApplication.instance.logEvent(new Bundle(), "reset_to_default_view");
            // The reset dialog uses its own layout; its title and message come from string
            // resources.
            View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_reset, (ViewGroup) null);
            TextView titleText = (TextView) dialogView.findViewById(R.id.dialog_title);
            TextView messageText = (TextView) dialogView.findViewById(R.id.msg_text);
            Button yesButton = (Button) dialogView.findViewById(R.id.yes);
            Button noButton = (Button) dialogView.findViewById(R.id.no);
            titleText.setText(getString(R.string.reset_default_title));
            messageText.setText(getString(R.string.reset_msg));
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setView(dialogView);
            AlertDialog dialog = builder.create();
            dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_dialog);
            // Yes goes to a DialogClickListener holding this activity and the dialog; no gets a
            // dismiss listener on the same dialog.
            yesButton.setOnClickListener(new DialogClickListener(1, this, dialog));
            noButton.setOnClickListener(new DialogDismissListener(dialog, 9));
            dialog.show();
        } else if (id == R.id.btn_delay_speaking_set_detail) {
            AnalyticsLogger.logEvent(MyApplication.instance, "call_sms_click_delay_between_announcement");
            MyApplication.instance.logEvent(new Bundle(), "delay_between_announcement_view");
            View titleView = LayoutInflater.from(this).inflate(R.layout.custom_dialog_title, (ViewGroup) null);
            ((TextView) titleView.findViewById(R.id.custom_dialog_title)).setText(R.string.DelaySpeakingTitle);
            ImageView closeButton = (ImageView) titleView.findViewById(R.id.custom_dialog_close);
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
            builder.setCustomTitle(titleView);
            // Six choices: index 0 is no delay and 1 to 5 stand for 2 to 6 seconds by their
            // labels; the stored "DelaySpeakingOption" defaults to 1, which pre-checks " 2 second
            // ".
            builder.setSingleChoiceItems(new CharSequence[]{" No delay ", " 2 second ", " 3 seconds ", " 4 seconds ", " 5 seconds ", " 6 seconds "}, this.preferences.getInt("DelaySpeakingOption", 1), new DelayAndRepeatClickListener(this, 0));
            AlertDialog dialog = builder.create();
            this.alertDialog = dialog;
            closeButton.setOnClickListener(new DialogDismissListener(dialog, 12));
            this.alertDialog.show();
            if (this.alertDialog.getWindow() != null) {
                this.alertDialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_dialog);
            }
        } else if (id == R.id.edt_after_caller_name_set) {
            AnalyticsLogger.logEvent(MyApplication.instance, "call_sms_click_say_affter");
            MyApplication.instance.logEvent(new Bundle(), "say_after_caller_name_view");
            View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_announcement_name, (ViewGroup) null);
            EditText editText = (EditText) dialogView.findViewById(R.id.name_editText);
            Button noButton = (Button) dialogView.findViewById(R.id.no);
            Button yesButton = (Button) dialogView.findViewById(R.id.yes);
            ((TextView) dialogView.findViewById(R.id.dialog_title)).setText(R.string.say_after_dialog_title);
            // Prefills "After_announcment_pref", falling back to the say-after hint string, which
            // is also the hint.
            editText.setText(this.preferences.getString("After_announcment_pref", getString(R.string.say_after_hint)));
            editText.setHint(getString(R.string.say_after_hint));
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setView(dialogView);
            AlertDialog dialog = builder.create();
            dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_dialog);
            noButton.setOnClickListener(new DialogDismissListener(dialog, 10));
            editText.setOnTouchListener(new NoOpTouchListener(5));
            // This branch passes 1 to MainSettingsEditTextListener.
            yesButton.setOnClickListener(new MainSettingsEditTextListener(this, editText, dialog, 1));
            dialog.show();
        } else if (id == R.id.edt_before_caller_name_set) {
            AnalyticsLogger.logEvent(MyApplication.instance, "call_sms_click_say_before");
            MyApplication.instance.logEvent(new Bundle(), "say_before_caller_name_view");
            View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_announcement_name, (ViewGroup) null);
            EditText editText = (EditText) dialogView.findViewById(R.id.name_editText);
            Button noButton = (Button) dialogView.findViewById(R.id.no);
            Button yesButton = (Button) dialogView.findViewById(R.id.yes);
            // Prefills "Before_announcment_pref"; the fallback is the say-before default name
            // while the hint is a separate say-before hint string.
            editText.setText(this.preferences.getString("Before_announcment_pref", getString(R.string.say_before_Defaultname)));
            editText.setHint(getString(R.string.say_before_hint));
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setView(dialogView);
            AlertDialog dialog = builder.create();
            // Throws a NullPointerException right away if the dialog has no window, before the
            // background call below.
            Objects.requireNonNull(dialog.getWindow());
            dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_dialog);
            noButton.setOnClickListener(new DialogDismissListener(dialog, 13));
            editText.setOnTouchListener(new NoOpTouchListener(6));
            // This branch passes 2 to MainSettingsEditTextListener.
            yesButton.setOnClickListener(new MainSettingsEditTextListener(this, editText, dialog, 2));
            dialog.show();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This first content view is replaced by the second setContentView below, so every later
        // findViewById resolves against the separately inflated copy.
        setContentView(R.layout.act_main_settings);
        MyApplication.instance.logEvent(new Bundle(), "call_sms_view");
        MyApplication.setupActivity(this);
        // A second instance of the same layout is inflated with no parent and checked view by view
        // before it becomes the content.
        View contentView = getLayoutInflater().inflate(R.layout.act_main_settings, (ViewGroup) null, false);
        // Every view the layout is expected to contain must be present, else the missing id is reported
        int id = R.id.btn_battery_threshold_set;
        if (((RelativeLayout) ViewBindings.findChildViewById(contentView, R.id.btn_battery_threshold_set)) != null) {
            id = R.id.action_sms_label;
            if (((TextView) ViewBindings.findChildViewById(contentView, R.id.action_sms_label)) != null) {
                id = R.id.btn_after_sms_announcement_set;
                if (((RelativeLayout) ViewBindings.findChildViewById(contentView, R.id.btn_after_sms_announcement_set)) != null) {
                    id = R.id.before_sms_label;
                    if (((TextView) ViewBindings.findChildViewById(contentView, R.id.before_sms_label)) != null) {
                        id = R.id.btn_before_sms_announcement_set;
                        if (((RelativeLayout) ViewBindings.findChildViewById(contentView, R.id.btn_before_sms_announcement_set)) != null) {
                            id = R.id.btn_delay_speaking_set_detail;
                            if (((RelativeLayout) ViewBindings.findChildViewById(contentView, R.id.btn_delay_speaking_set_detail)) != null) {
                                id = R.id.btn_back_main;
                                if (((ImageView) ViewBindings.findChildViewById(contentView, R.id.btn_back_main)) != null) {
                                    id = R.id.native_ads;
                                    View nativeAdsView = ViewBindings.findChildViewById(contentView, R.id.native_ads);
                                    if (nativeAdsView != null) {
                                        // The native_ads view is wrapped once found and later
                                        // stored as binding.shimmerHolder.
                                        AdEventHandler nativeAds = AdEventHandler.bind(nativeAdsView);
                                        id = R.id.native_ads_framelayout;
                                        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(contentView, R.id.native_ads_framelayout);
                                        if (frameLayout != null) {
                                            id = R.id.btn_repeat_caller_name_set;
                                            if (((TextView) ViewBindings.findChildViewById(contentView, R.id.btn_repeat_caller_name_set)) != null) {
                                                id = R.id.btn_repeat_caller_name_set_detail;
                                                if (((RelativeLayout) ViewBindings.findChildViewById(contentView, R.id.btn_repeat_caller_name_set_detail)) != null) {
                                                    id = R.id.btn_reset_default;
                                                    if (((RelativeLayout) ViewBindings.findChildViewById(contentView, R.id.btn_reset_default)) != null) {
                                                        id = R.id.r1;
                                                        // r1, action_sms_label, before_sms_label,
                                                        // result_title and summary_row2ForEvents are only
                                                        // checked for presence and are not kept anywhere.
                                                        if (((RelativeLayout) ViewBindings.findChildViewById(contentView, R.id.r1)) != null) {
                                                            id = R.id.edt_after_caller_name_set;
                                                            if (((EditText) ViewBindings.findChildViewById(contentView, R.id.edt_after_caller_name_set)) != null) {
                                                                id = R.id.edt_before_caller_name_set;
                                                                if (((EditText) ViewBindings.findChildViewById(contentView, R.id.edt_before_caller_name_set)) != null) {
                                                                    id = R.id.result_title;
                                                                    if (((TextView) ViewBindings.findChildViewById(contentView, R.id.result_title)) != null) {
                                                                        id = R.id.summary_row2ForEvents;
                                                                        if (((TextView) ViewBindings.findChildViewById(contentView, R.id.summary_row2ForEvents)) != null) {
                                                                            id = R.id.viewOne;
                                                                            View viewOne = ViewBindings.findChildViewById(contentView, R.id.viewOne);
                                                                            if (viewOne != null) {
                                                                                id = R.id.viewTwo;
                                                                                View viewTwo = ViewBindings.findChildViewById(contentView, R.id.viewTwo);
                                                                                if (viewTwo != null) {
                                                                                    id = R.id.viewThree;
                                                                                    View viewThree = ViewBindings.findChildViewById(contentView, R.id.viewThree);
                                                                                    if (viewThree != null) {
                                                                                        id = R.id.viewFour;
                                                                                        View viewFour = ViewBindings.findChildViewById(contentView, R.id.viewFour);
                                                                                        if (viewFour != null) {
                                                                                            // The layout root must be a RelativeLayout,
                                                                                            // otherwise this cast throws ClassCastException.
                                                                                            RelativeLayout rootLayout = (RelativeLayout) contentView;
                                                                                            // Only the ad views and viewOne to viewFour go into
                                                                                            // the holder; the setting rows are fetched again
                                                                                            // with findViewById below.
                                                                                            AnnounceViewHolder announceViewHolder = new AnnounceViewHolder();
                                                                                            announceViewHolder.shimmerHolder = nativeAds;
                                                                                            announceViewHolder.adContainer = frameLayout;
                                                                                            announceViewHolder.viewOne = viewOne;
                                                                                            announceViewHolder.viewTwo = viewTwo;
                                                                                            announceViewHolder.viewThree = viewThree;
                                                                                            announceViewHolder.viewFour = viewFour;
                                                                                            this.binding = announceViewHolder;
                                                                                            setContentView(rootLayout);
                                                                                            // Tied to this activity's lifecycle, so LiveData
                                                                                            // delivers only while the activity is at least
                                                                                            // started and drops the observer once it is
                                                                                            // destroyed.
                                                                                            MyApplication.instance.mainSettingsLiveData.observe(this, new ObserverCallback(this, 17));
                                                                                            // Assigned before the repeat row label is read
                                                                                            // below, and before any click or onResume can reach
                                                                                            // the preferences.
                                                                                            this.preferences = getSharedPreferences("SpeakCallerName", 0);
                                                                                            this.delaySpeakingLayout = (RelativeLayout) findViewById(R.id.btn_delay_speaking_set_detail);
                                                                                            this.resetDefaultLayout = (RelativeLayout) findViewById(R.id.btn_reset_default);
                                                                                            this.beforeSmsLayout = (RelativeLayout) findViewById(R.id.btn_before_sms_announcement_set);
                                                                                            this.afterSmsLayout = (RelativeLayout) findViewById(R.id.btn_after_sms_announcement_set);
                                                                                            this.batteryThresholdLayout = (RelativeLayout) findViewById(R.id.btn_battery_threshold_set);
                                                                                            this.repeatCountText = (TextView) findViewById(R.id.btn_repeat_caller_name_set);
                                                                                            this.repeatCallerLayout = (RelativeLayout) findViewById(R.id.btn_repeat_caller_name_set_detail);
                                                                                            this.afterCallerNameEdit = (EditText) findViewById(R.id.edt_after_caller_name_set);
                                                                                            this.beforeCallerNameEdit = (EditText) findViewById(R.id.edt_before_caller_name_set);
                                                                                            // Index 0 holds "Con" and indexes 1 to 6 the counts
                                                                                            // 1, 2, 4, 5, 8 and 10, matching the repeat dialog's
                                                                                            // choices.
                                                                                            ArrayList options = new ArrayList();
                                                                                            this.repeatOptions = options;
                                                                                            options.add("Con");
                                                                                            this.repeatOptions.add("1");
                                                                                            this.repeatOptions.add("2");
                                                                                            this.repeatOptions.add("4");
                                                                                            this.repeatOptions.add("5");
                                                                                            this.repeatOptions.add("8");
                                                                                            this.repeatOptions.add("10");
                                                                                            // Reads the stored index, default 3, and shows
                                                                                            // repeatOptions.get(3), which is "4"; a stored value
                                                                                            // outside 0 to 6 makes get throw
                                                                                            // IndexOutOfBoundsException and onCreate fails.
                                                                                            this.repeatCountText.setText((CharSequence) this.repeatOptions.get(this.preferences.getInt("RepeatSpeakingOption", 3)));
                                                                                            // Eight rows route to onClick; the back image gets
                                                                                            // its own listener below.
                                                                                            this.repeatCallerLayout.setOnClickListener(this);
                                                                                            this.afterCallerNameEdit.setOnClickListener(this);
                                                                                            this.beforeCallerNameEdit.setOnClickListener(this);
                                                                                            this.delaySpeakingLayout.setOnClickListener(this);
                                                                                            this.resetDefaultLayout.setOnClickListener(this);
                                                                                            this.beforeSmsLayout.setOnClickListener(this);
                                                                                            this.afterSmsLayout.setOnClickListener(this);
                                                                                            this.batteryThresholdLayout.setOnClickListener(this);
                                                                                            ((ImageView) findViewById(R.id.btn_back_main)).setOnClickListener(new FragmentClickListener(this, 15));
                                                                                            return;
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null; getResourceName turns the tracked id
        // into its "package:type/entry" name for the message.
        String resourceName = contentView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Sets appResumeEnabled on the AppOpenManager singleton every time this screen resumes.
        AppOpenManager.getInstance().appResumeEnabled = true;
        MyApplication.setupActivity(this);
        // Re-reads both caller-name texts on every resume, so the rows show the current stored
        // values; the after text falls back to "is calling you", the before text to the say-before
        // default name.
        this.afterCallerNameEdit.setText(this.preferences.getString("After_announcment_pref", "is calling you"));
        this.beforeCallerNameEdit.setText(this.preferences.getString("Before_announcment_pref", getString(R.string.say_before_Defaultname)));
    }
}
