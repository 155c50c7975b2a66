/*
 * Runs the settings screen for reading SMS senders aloud, keeping every choice in the private
 * "SpeakCallerName" shared preferences. onCreate checks and binds the layout, registers this
 * activity as listener for the rows and both switches, and restores saved values. onClick opens
 * one dialog per row, and each dialog gets a popup native ad through preparePopupAd and
 * loadPopupAd. The public methods saveDelayOption, saveRepeatOption, uncheckAllRadios and
 * savePreferences take the choices made in those dialogs and persist or apply them. Turning the
 * announce switch on needs notification listener access for NotificationService, and pendingEnable
 * carries that request until onActivityResult or onResume checks the result.
 */
package com.lorbenex.callerid.tools.callernameannouncer.ui;

import androidx.viewbinding.ViewBindings;
import com.facebook.AppPreferences;
import com.google.android.gms.internal.measurement.AnalyticsLogger;
import com.lorbenex.callerid.tools.callernameannouncer.R;
import compat.ColorCompat;

import app.dispatch.ObserverCallback;

import paid.NativeAdCallback;

import app.click.BaseActivity;
import app.click.BatteryPercentSeekBarListener;
import app.click.PermissionDialogClickListener;
import app.click.SmsAnnounceClickListener;
import app.click.SmsDialogClickListener;
import app.click.SmsRadioClickListener;
import app.click.SmsRadioListClickListener;
import app.click.SmsTextSaveClickListener;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.ads.qtonz.admob.AppOpenManager;
import com.lorbenex.callerid.tools.callernameannouncer.MyApplication;
import com.lorbenex.callerid.tools.callernameannouncer.services.NotificationService;
import com.facebook.shimmer.ShimmerFrameLayout;

import databinding.SmsAnnounceBinding;

import ads.AdEventHandler;

import java.util.ArrayList;

/**
 * Serves as the click listener for the rows and text fields and as the checked-change listener for
 * both switches, so onClick and onCheckedChanged choose their action by view id.
 */
public class ActSmsAnnounceSettings extends BaseActivity implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    /**
     * Tapping afterText or beforeText opens an edit dialog rather than editing in place; onResume
     * rewrites both from the saved prefs, falling back to the default strings.
     */
    public EditText afterText;
    /**
     * The switch and result handlers reassign this to a fresh prefs.edit() before writing, so a
     * value left here from an earlier call is never reused.
     */
    public SharedPreferences.Editor prefsEditor;
    public EditText beforeText;
    /**
     * Each of these rows opens its own dialog from onClick when tapped.
     */
    public RelativeLayout batteryRow, resetRow, delayRow, repeatRow;
    /**
     * batteryPercentText is assigned only when the battery dialog opens and stays null before
     * that; repeatText shows the label for the saved repeat index.
     */
    public TextView batteryPercentText, repeatText;
    public SeekBar batterySeekBar;

    /**
     * Holds whichever choice dialog is open, delay or repeat, because both onClick branches assign
     * it; saveDelayOption and saveRepeatOption dismiss it after saving.
     */
    public AlertDialog delayDialog;
    /**
     * Both are set from batteryPercentPref each time the battery dialog opens; for example, the
     * default of 15 puts 15 in each.
     */
    public int batteryPercent, batteryPercentCopy;
    /**
     * Labels indexed by the saved RepeatSpeakingOption: index 0 is "Con" and indexes 1 to 6 are
     * the counts, in the same order as the cases in saveRepeatOption.
     */
    public ArrayList<String> repeatOptions;
    public Switch smsSwitch, smsContentSwitch;
    public SharedPreferences prefs;
    /**
     * These are the values savePreferences writes back; onCreate loads them from prefs, so they
     * start as null when no text was ever saved.
     */
    public String beforeSmsText, afterSmsText;
    /**
     * -1 means not yet loaded. onCreate loads the saved value with a default of 15, and the
     * battery dialog reloads it only while it is still negative.
     */
    public int batteryPercentPref = -1;
    /**
     * Preference key that the 1221 result branch of onActivityResult sets to false.
     */
    public final String callerIdKey = "CALLER_ID";
    /**
     * Set true in onCreate and false in onPause. onResume preloads a native ad only while it is
     * false, so the first resume after creation skips the preload and each resume after a pause
     * does it.
     */
    public Boolean screenVisible = false;
    public Boolean initialVisible = false;
    public static final int DEFAULT_OPTION = 0;
    /**
     * True while the user has turned the switch on but notification access is still missing;
     * onActivityResult and onResume clear it and turn the switch on only when access is present.
     */
    public boolean pendingEnable = false;

    public SmsAnnounceBinding binding;

    /**
     * Logs the view, builds and checks the layout, wires the listeners, then restores the switch
     * states, the repeat label, the saved texts and the battery threshold.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sms_announce_settings);
        AnalyticsLogger.logEvent(MyApplication.instance, "sms_announce_view");
        // Marks the screen visible so the onResume that follows creation does not preload a native
        // ad.
        screenVisible = true;
        MyApplication.setupScreen(this);

        // Bind the inflated layout, failing on the first required view that is missing
        View view = getLayoutInflater().inflate(R.layout.sms_announce_settings, null, false);
        // Views that are checked here but not stored in the binding are looked up again with
        // findViewById below, once this tree is the content view.
        if (ViewBindings.findChildViewById(view, R.id.Battery_Layout) == null) {
            throw missingView(view, R.id.Battery_Layout);
        }
        if (ViewBindings.findChildViewById(view, R.id.action_sms_label) == null) {
            throw missingView(view, R.id.action_sms_label);
        }
        EditText afterEdit = (EditText) ViewBindings.findChildViewById(view, R.id.after_sms_text);
        if (afterEdit == null) {
            throw missingView(view, R.id.after_sms_text);
        }
        if (ViewBindings.findChildViewById(view, R.id.before_sms_label) == null) {
            throw missingView(view, R.id.before_sms_label);
        }
        EditText beforeEdit = (EditText) ViewBindings.findChildViewById(view, R.id.before_sms_text);
        if (beforeEdit == null) {
            throw missingView(view, R.id.before_sms_text);
        }
        AppCompatButton okButton = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.btn_dilogYes);
        if (okButton == null) {
            throw missingView(view, R.id.btn_dilogYes);
        }
        Switch contentSwitch = (Switch) ViewBindings.findChildViewById(view, R.id.content_switch);
        if (contentSwitch == null) {
            throw missingView(view, R.id.content_switch);
        }
        if (ViewBindings.findChildViewById(view, R.id.delay_layout) == null) {
            throw missingView(view, R.id.delay_layout);
        }
        if (ViewBindings.findChildViewById(view, R.id.ic_back) == null) {
            throw missingView(view, R.id.ic_back);
        }
        ImageView rewardIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.img_reward);
        if (rewardIcon == null) {
            throw missingView(view, R.id.img_reward);
        }
        View includeView = ViewBindings.findChildViewById(view, R.id.inc_ad_native_shimmer);
        if (includeView == null) {
            throw missingView(view, R.id.inc_ad_native_shimmer);
        }
        // The include is checked for null first, so bind always receives a real view.
        AdEventHandler includedLayout = AdEventHandler.bind(includeView);
        FrameLayout adFrame = (FrameLayout) ViewBindings.findChildViewById(view, R.id.inline_ad);
        if (adFrame == null) {
            throw missingView(view, R.id.inline_ad);
        }
        if (ViewBindings.findChildViewById(view, R.id.repeat_count_text) == null) {
            throw missingView(view, R.id.repeat_count_text);
        }
        if (ViewBindings.findChildViewById(view, R.id.rl_repeat_sms) == null) {
            throw missingView(view, R.id.rl_repeat_sms);
        }
        if (ViewBindings.findChildViewById(view, R.id.rl_reset_sms) == null) {
            throw missingView(view, R.id.rl_reset_sms);
        }
        if (ViewBindings.findChildViewById(view, R.id.rl_submit) == null) {
            throw missingView(view, R.id.rl_submit);
        }
        if (ViewBindings.findChildViewById(view, R.id.rl_toolbar) == null) {
            throw missingView(view, R.id.rl_toolbar);
        }
        Switch announceSwitch = (Switch) ViewBindings.findChildViewById(view, R.id.sms_switch);
        if (announceSwitch == null) {
            throw missingView(view, R.id.sms_switch);
        }
        if (ViewBindings.findChildViewById(view, R.id.tvHeader) == null) {
            throw missingView(view, R.id.tvHeader);
        }
        if (ViewBindings.findChildViewById(view, R.id.tvSpeechContent) == null) {
            throw missingView(view, R.id.tvSpeechContent);
        }
        if (ViewBindings.findChildViewById(view, R.id.tvWarning) == null) {
            throw missingView(view, R.id.tvWarning);
        }
        if (ViewBindings.findChildViewById(view, R.id.tv_usage_hint) == null) {
            throw missingView(view, R.id.tv_usage_hint);
        }
        View firstDivider = ViewBindings.findChildViewById(view, R.id.viewTwo);
        if (firstDivider == null) {
            throw missingView(view, R.id.viewTwo);
        }
        View secondDivider = ViewBindings.findChildViewById(view, R.id.view_divider_bottom);
        if (secondDivider == null) {
            throw missingView(view, R.id.view_divider_bottom);
        }
        // The inflated root must be a RelativeLayout; any other root type fails here with a
        // ClassCastException.
        RelativeLayout rootLayout = (RelativeLayout) view;
        binding = new SmsAnnounceBinding(rootLayout, afterEdit, beforeEdit, okButton, contentSwitch,
                rewardIcon, includedLayout, adFrame, announceSwitch, firstDivider, secondDivider);
        // Makes the checked tree the visible content, so the later findViewById calls and the
        // binding fields refer to the same views.
        setContentView(rootLayout);

        // Registered with this activity as owner, so load-state updates reach this screen's
        // observer.
        MyApplication.instance.adLoadState.observe(this, new ObserverCallback(this, 20));
        // "reward_apply" defaults to "1", so the reward icon shows unless a different value is
        // stored; the comparison ignores case.
        if (AppPreferences.get(this).prefs.getString("reward_apply", "1").equalsIgnoreCase("1")) {
            binding.rewardIcon.setVisibility(View.VISIBLE);
        } else {
            binding.rewardIcon.setVisibility(View.GONE);
        }

        binding.okButton.setOnClickListener(new SmsAnnounceClickListener(this, 0));

        // Every setting on this screen is kept in this private file, and the key strings below are
        // how it is stored and read.
        prefs = getSharedPreferences("SpeakCallerName", MODE_PRIVATE);
        delayRow = findViewById(R.id.delay_layout);
        resetRow = findViewById(R.id.rl_reset_sms);
        beforeText = binding.beforeSmsEdit;
        afterText = binding.afterSmsEdit;
        smsSwitch = binding.smsSwitch;
        smsContentSwitch = binding.smsContentSwitch;
        batteryRow = findViewById(R.id.Battery_Layout);

        repeatText = findViewById(R.id.repeat_count_text);
        repeatRow = findViewById(R.id.rl_repeat_sms);

        // The order matters: label i belongs to repeat index i, which saveRepeatOption maps to a
        // count and the repeat dialog shows at position i.
        repeatOptions = new ArrayList<>();
        repeatOptions.add("Con");
        repeatOptions.add("1");
        repeatOptions.add("2");
        repeatOptions.add("4");
        repeatOptions.add("5");
        repeatOptions.add("8");
        repeatOptions.add("10");

        // With the default index of 3 the label is "4". A stored index outside 0 to 6 would throw
        // IndexOutOfBoundsException from get.
        int savedIndex = prefs.getInt("RepeatSpeakingOption", 3);
        repeatText.setText(repeatOptions.get(savedIndex));

        // The rows and both text fields all go to onClick, which picks the dialog by view id.
        repeatRow.setOnClickListener(this);
        delayRow.setOnClickListener(this);
        resetRow.setOnClickListener(this);
        beforeText.setOnClickListener(this);
        afterText.setOnClickListener(this);
        batteryRow.setOnClickListener(this);
        smsSwitch.setOnCheckedChangeListener(this);
        smsContentSwitch.setOnCheckedChangeListener(this);

        // The listeners are already attached, and a Switch starts unchecked, so restoring true
        // fires onCheckedChanged. With "sms" true by default and no listener access, opening the
        // screen writes "sms" true again and shows the access dialog.
        smsSwitch.setChecked(prefs.getBoolean("sms", true));
        smsContentSwitch.setChecked(prefs.getBoolean("smsContent", false));

        // A default of 15 matches the fallback the battery dialog uses.
        batteryPercentPref = prefs.getInt("battry_precent_pref", 15);
        // The texts start as saved too, so Apply keeps a text that was not edited here.
        beforeSmsText = prefs.getString("before_sms_announcment_pref", null);
        afterSmsText = prefs.getString("after_sms_announcment_pref", null);

        ImageView settings = findViewById(R.id.ic_back);
        settings.setOnClickListener(new SmsAnnounceClickListener(this, 1));
    }

    /**
     * Builds the exception message from the resource name of the missing id, so the failure names
     * the exact view that is absent.
     */
    private static NullPointerException missingView(View root, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    /**
     * Runs as the continuation after the interstitial: it performs the default back handling,
     * clears MyApplication.isSettingsOpen and finishes the activity.
     */
    private void finishFromBack() {
        super.onBackPressed();
        MyApplication.isSettingsOpen = false;
        finish();
    }

    /**
     * Back does not close the screen directly; showInterstitial receives finishFromBack and
     * decides when to run it.
     */
    @Override
    public final void onBackPressed() {
        MyApplication.instance.showInterstitial(this, this::finishFromBack);
    }

    /**
     * Each branch logs analytics, builds a custom dialog from a layout and requests a popup native
     * ad into that dialog's views.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();

        if (id == R.id.delay_layout) {
            AnalyticsLogger.logEvent(MyApplication.instance,
                    "sms_announce_click_delay_between_announcementr");
            MyApplication.instance.logEvent(new Bundle(), "delay_between_announcement_view");

            LayoutInflater dialogInflater = LayoutInflater.from(this);
            View layoutView = dialogInflater.inflate(R.layout.custom_dialog_header, null);

            TextView dialogTitle = layoutView.findViewById(R.id.dialog_title);
            dialogTitle.setText(R.string.sms_select_delay);
            View contentLayout = dialogInflater.inflate(R.layout.dialog_choice_list, null);
            ImageView closeBtn = layoutView.findViewById(R.id.btn_dilog_close);

            LinearLayout radioContainer = contentLayout.findViewById(R.id.inner_radio_group);

            // Position i is the option number used by saveDelayOption: 0 stores 0 ms, and 1 to 5
            // store 2000 to 6000 ms.
            String[] radioOptions = {
                    " No delay ", " 2 second ", " 3 second ", " 4 second ", " 5 second ", " 6 second "
            };

            // A default of 1 preselects " 2 second " when nothing was saved.
            int selectedPosition = prefs.getInt("DelaySpeakingOption", 1);

            for (int i = 0; i < radioOptions.length; i++) {
                LinearLayout row = new LinearLayout(this);
                row.setOrientation(LinearLayout.HORIZONTAL);
                row.setPadding(10, 10, 10, 10);

                RadioButton radioButton = new RadioButton(this);
                // Each radio's id is its option index, from 0 to 5, on views created here.
                radioButton.setId(i);
                if (i == selectedPosition) {
                    radioButton.setChecked(true);
                }
                // Each radio sits alone in its own row, so no RadioGroup keeps the choice single;
                // uncheckAllRadios can clear every radio in the container.
                radioButton.setButtonTintList(ColorCompat.getColorStateList(this, R.color.color_radio_tint));
                radioButton.setTextSize(2, 20);

                TextView optionLabel = new TextView(this);
                optionLabel.setText(radioOptions[i]);
                optionLabel.setPadding(16, 0, 10, 0);
                optionLabel.setTextSize(2, 18);
                optionLabel.setTextColor(getResources().getColor(R.color.colorDarkGray));

                row.addView(radioButton);
                row.addView(optionLabel);

                // The row and its radio each get a listener holding the container, the radio and
                // the index; the last argument is 0 for the row and 1 for the radio.
                row.setOnClickListener(new SmsRadioClickListener(this, radioContainer, radioButton, i, 0));
                radioButton.setOnClickListener(new SmsRadioClickListener(this, radioContainer, radioButton, i, 1));

                radioContainer.addView(row);
            }

            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this, R.style.CustomAlertDialog);
            alertBuilder.setCustomTitle(layoutView);
            alertBuilder.setView(contentLayout);

            // Assigned before show, so the close lambda and saveDelayOption dismiss this same
            // instance.
            delayDialog = alertBuilder.create();
            closeBtn.setOnClickListener(v -> delayDialog.dismiss());
            delayDialog.show();

            // The ad request happens after show; loadPopupAd looks for the popup ad frame and
            // shimmer inside contentLayout.
            MyApplication.preparePopupAd(this);
            loadPopupAd(contentLayout);
            if (delayDialog.getWindow() != null) {
                delayDialog.getWindow().setBackgroundDrawableResource(R.drawable.corner_white);
            }
        } else if (id == R.id.before_sms_text) {
            AnalyticsLogger.logEvent(MyApplication.instance, "sms_announce_click_say_before");
            MyApplication.instance.logEvent(new Bundle(), "before_sms_sender_name_view");

            LayoutInflater inflater = LayoutInflater.from(this);
            View dialogView = inflater.inflate(R.layout.popup_sms_text_before, null);

            MyApplication.preparePopupAd(this);
            loadPopupAd(dialogView);

            EditText promptInput = dialogView.findViewById(R.id.edt_sms_text);
            // btn_dilog_cancel, held in promptOk, only dismisses; btn_dilogYes, held in
            // promptCancel, gets the save listener.
            Button promptOk = dialogView.findViewById(R.id.btn_dilog_cancel);
            Button promptCancel = dialogView.findViewById(R.id.btn_dilogYes);

            TextView promptTitle = dialogView.findViewById(R.id.tv_title);
            promptTitle.setText(R.string.sms_text_before);

            // Prefilled with the saved before text, or with the default string when none is saved.
            promptInput.setText(prefs.getString("before_sms_announcment_pref", getString(R.string.sms_text_before_pref)));
            promptInput.setHint(getString(R.string.sms_text_before));

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setView(dialogView);
            AlertDialog promptDialog = builder.create();
            // getWindow is used right after create and before show, where the background can still
            // be set.
            promptDialog.getWindow().setBackgroundDrawableResource(R.drawable.corner_white);

            promptInput.setOnTouchListener(new com.applovin.impl.adview.NoOpTouchListener(10));
            promptOk.setOnClickListener(v -> promptDialog.dismiss());
            // The save listener receives the input and the dialog with index 0; the after dialog
            // passes 1.
            promptCancel.setOnClickListener(new SmsTextSaveClickListener(this, promptInput, promptDialog, 0));

            promptDialog.show();

        } else if (id == R.id.after_sms_text) {
            AnalyticsLogger.logEvent(MyApplication.instance, "sms_announce_click_say_affter");
            MyApplication.instance.logEvent(new Bundle(), "text_to_announce_after_sms_view");

            LayoutInflater inflater = LayoutInflater.from(this);
            View dialogView = inflater.inflate(R.layout.popup_sms_text_after, null);

            MyApplication.preparePopupAd(this);
            loadPopupAd(dialogView);

            // Follows the same flow as the before dialog, using the after key, its own default
            // text and listener index 1.
            EditText promptInput = dialogView.findViewById(R.id.edt_sms_text);
            Button promptOk = dialogView.findViewById(R.id.btn_dilog_cancel);
            Button promptCancel = dialogView.findViewById(R.id.btn_dilogYes);

            TextView promptTitle = dialogView.findViewById(R.id.tv_title);
            promptTitle.setText(R.string.sms_text_after);

            // Prefilled with the saved after text or its default, which also serves as the hint.
            promptInput.setText(prefs.getString("after_sms_announcment_pref", getString(R.string.after_sms_default)));
            promptInput.setHint(getString(R.string.after_sms_default));

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setView(dialogView);
            AlertDialog promptDialog = builder.create();
            promptDialog.getWindow().setBackgroundDrawableResource(R.drawable.corner_white);

            promptInput.setOnTouchListener(new com.applovin.impl.adview.NoOpTouchListener(9));
            promptOk.setOnClickListener(v -> promptDialog.dismiss());
            promptCancel.setOnClickListener(new SmsTextSaveClickListener(this, promptInput, promptDialog, 1));

            promptDialog.show();

        } else if (id == R.id.rl_reset_sms) {
            AnalyticsLogger.logEvent(MyApplication.instance, "sms_announce_click_reset_to_default");
            MyApplication.instance.logEvent(new Bundle(), "reset_to_default_view");

            LayoutInflater inflater = LayoutInflater.from(this);
            // Confirm goes to SmsDialogClickListener with index 1 and cancel only dismisses; this
            // branch writes no prefs itself.
            View dialogView = inflater.inflate(R.layout.popup_sms_reset, null);

            MyApplication.preparePopupAd(this);
            loadPopupAd(dialogView);

            TextView title = dialogView.findViewById(R.id.tv_title);
            TextView message = dialogView.findViewById(R.id.tvSmsResetMsg);
            Button confirm = dialogView.findViewById(R.id.btn_dilogYes);
            Button cancel = dialogView.findViewById(R.id.btn_dilog_cancel);

            title.setText(getString(R.string.settings_reset_title));
            message.setText(getString(R.string.sms_reset_message));

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setView(dialogView);
            AlertDialog dialog = builder.create();
            dialog.getWindow().setBackgroundDrawableResource(R.drawable.corner_white);

            confirm.setOnClickListener(new SmsDialogClickListener(this, dialog, 1));
            cancel.setOnClickListener(v -> dialog.dismiss());

            dialog.show();

        } else if (id == R.id.Battery_Layout) {
            AnalyticsLogger.logEvent(MyApplication.instance, "sms_announce_click_battery_threshold");
            MyApplication.instance.logEvent(new Bundle(), "battery_percentage_view");

            // The dialog is built first and gets its view later through setView, which is allowed
            // as long as it happens before show.
            AlertDialog.Builder builder = new AlertDialog.Builder(ActSmsAnnounceSettings.this);
            AlertDialog dialog = builder.create();

            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View dialogView = inflater.inflate(R.layout.act_sms_battery_dialog,
                    (ViewGroup) findViewById(R.id.wrapper_battery));
            dialogView.setMinimumWidth(100);
            dialog.getWindow().setBackgroundDrawableResource(R.drawable.corner_white);
            dialog.setView(dialogView);

            MyApplication.preparePopupAd(this);
            loadPopupAd(dialogView);

            batteryPercentText = dialogView.findViewById(R.id.battery_view_percent);
            batterySeekBar = dialogView.findViewById(R.id.battery_view_seekbar);

            // Reloads only while the -1 marker remains; after onCreate the field normally already
            // holds the saved value.
            if (batteryPercentPref < 0) {
                batteryPercentPref = prefs.getInt("battry_precent_pref", 15);
            }

            // The label and seek bar start at the same value; for example, 15 shows "15%" with
            // progress 15.
            batteryPercent = batteryPercentPref;
            batteryPercentCopy = batteryPercent;
            batteryPercentText.setText(batteryPercent + "%");
            batterySeekBar.setProgress(batteryPercent);

            // Seek bar changes are handled by BatteryPercentSeekBarListener, which is given this
            // activity.
            batterySeekBar.setOnSeekBarChangeListener(new BatteryPercentSeekBarListener(this, 2));

            // OK goes to PermissionDialogClickListener with this dialog and index 2; skip only
            // dismisses.
            dialogView.findViewById(R.id.rl_battery_ok).setOnClickListener(new PermissionDialogClickListener(this, dialog, 2));

            dialogView.findViewById(R.id.button_skip).setOnClickListener(v -> dialog.dismiss());
            dialog.show();

        } else if (id == R.id.rl_repeat_sms) {
            AnalyticsLogger.logEvent(MyApplication.instance,
                    "sms_announce_click_repeat_caller_announcement");
            MyApplication.instance.logEvent(new Bundle(), "repeat_repeat_caller_announcement_view");

            LayoutInflater inflater = LayoutInflater.from(this);
            View dialogHeader = inflater.inflate(R.layout.custom_dialog_header, null);
            View contentPanel = inflater.inflate(R.layout.dialog_choice_list, null);

            ImageView close = dialogHeader.findViewById(R.id.btn_dilog_close);
            LinearLayout choicesContainer = contentPanel.findViewById(R.id.inner_radio_group);

            // Seven labels, the first from R.string.continuous; the loop below reads exactly seven
            // entries.
            CharSequence[] choices = {
                    getString(R.string.continuous), " 1 ", " 2 ", " 4 ", " 5 ", " 8 ", " 10 "
            };

            // Copies the labels as Strings, the same list type saveRepeatOption uses to set
            // repeatText.
            ArrayList<String> choiceList = new ArrayList<>();
            for (CharSequence choice : choices) {
                choiceList.add(choice.toString());
            }

            // A default of 3 preselects " 4 ", the same default onCreate shows.
            int selected = prefs.getInt("RepeatSpeakingOption", 3);

            // The bound 7 matches the length of choices; a shorter array would throw
            // ArrayIndexOutOfBoundsException at choices[i].
            for (int i = 0; i < 7; i++) {
                LinearLayout row = new LinearLayout(this);
                row.setOrientation(LinearLayout.HORIZONTAL);
                row.setPadding(10, 10, 10, 10);

                RadioButton radio = new RadioButton(this);
                radio.setId(i);
                if (i == selected) {
                    radio.setChecked(true);
                }

                radio.setButtonTintList(ColorCompat.getColorStateList(this, R.color.color_radio_tint));
                radio.setTextSize(2, 20);

                TextView label = new TextView(this);
                label.setText(choices[i]);
                label.setPadding(16, 0, 10, 0);
                label.setTextSize(2, 18);
                label.setTextColor(getResources().getColor(R.color.colorDarkGray));

                row.addView(radio);
                row.addView(label);

                // As in the delay dialog, the row gets 0 and the radio gets 1 as the last
                // argument, along with the index and the label list.
                row.setOnClickListener(new SmsRadioListClickListener(this, radio, i, choiceList, 0));
                radio.setOnClickListener(new SmsRadioListClickListener(this, radio, i, choiceList, 1));

                choicesContainer.addView(row);
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomAlertDialog);
            builder.setCustomTitle(dialogHeader);
            builder.setView(contentPanel);

            // Reuses delayDialog, so saveRepeatOption's dismiss closes this dialog.
            delayDialog = builder.create();
            close.setOnClickListener(v -> delayDialog.dismiss());
            delayDialog.show();

            // The ad request comes after show, and its target is contentPanel, which holds the
            // popup ad views.
            MyApplication.preparePopupAd(this);
            loadPopupAd(contentPanel);
            if (delayDialog.getWindow() != null) {
                delayDialog.getWindow().setBackgroundDrawableResource(R.drawable.corner_white);
            }
        }

    }

    /**
     * Walks two levels only: each direct LinearLayout child, which is a row, and that row's direct
     * children, unchecking every RadioButton found. Views nested deeper are not reached.
     */
    public static void uncheckAllRadios(LinearLayout rows) {
        for (int j = 0; j < rows.getChildCount(); j++) {
            View child = rows.getChildAt(j);
            if (child instanceof LinearLayout) {
                LinearLayout row = (LinearLayout) child;
                for (int k = 0; k < row.getChildCount(); k++) {
                    View possibleRadio = row.getChildAt(k);
                    if (possibleRadio instanceof RadioButton) {
                        ((RadioButton) possibleRadio).setChecked(false);
                    }
                }
            }
        }
    }

    /**
     * Maps the option to milliseconds and stores both values; any option outside 1 to 5, including
     * 0, stores 0 ms. For example, option 3 stores DelaySpeakingOption 3 and DelayInMilliSeconds
     * 4000.
     */
    public final void saveDelayOption(int option) {
        AnalyticsLogger.logEvent(MyApplication.instance, "delay_between_announcement_choose");
        int delay = 0;
        switch (option) {
            case 1: delay = 2000; break;
            case 2: delay = 3000; break;
            case 3: delay = 4000; break;
            case 4: delay = 5000; break;
            case 5: delay = 6000; break;
        }

        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("DelaySpeakingOption", option);
        editor.putInt("DelayInMilliSeconds", delay);
        // apply writes to disk in the background, while later reads in this process already see
        // the new values.
        editor.apply();

        // The null check allows a call before any choice dialog has been opened.
        if (delayDialog != null) {
            delayDialog.dismiss();
        }
    }

    /**
     * Maps the index to a count: 0 gives 100 for the continuous choice, and 1 to 6 give 1, 2, 4,
     * 5, 8 and 10. For example, index 5 stores RepeatSpeakingOption 5 and RepeatSpeakCount 8 and
     * shows options.get(5). An index outside 0 to 6 writes nothing.
     */
    public final void saveRepeatOption(int selectedIndex, ArrayList<String> options) {
        AnalyticsLogger.logEvent(MyApplication.instance,
                "repeat_repeat_caller_announcement_click_choose");
        int repeatCount = 3;

        SharedPreferences.Editor editor = prefs.edit();
        switch (selectedIndex) {
            case 0:
                // The continuous choice is stored as a count of 100.
                repeatCount = 100;
                editor.putInt("RepeatSpeakingOption", selectedIndex);
                editor.putInt("RepeatSpeakCount", repeatCount);
                editor.apply();
                repeatText.setText(options.get(0));
                break;
            case 1:
                repeatCount = 1;
                editor.putInt("RepeatSpeakingOption", selectedIndex);
                editor.putInt("RepeatSpeakCount", repeatCount);
                editor.apply();
                repeatText.setText(options.get(1));
                break;
            case 2:
                repeatCount = 2;
                editor.putInt("RepeatSpeakingOption", selectedIndex);
                editor.putInt("RepeatSpeakCount", repeatCount);
                editor.apply();
                repeatText.setText(options.get(2));
                break;
            case 3:
                repeatCount = 4;
                editor.putInt("RepeatSpeakingOption", selectedIndex);
                editor.putInt("RepeatSpeakCount", repeatCount);
                editor.apply();
                repeatText.setText(options.get(3));
                break;
            case 4:
                repeatCount = 5;
                editor.putInt("RepeatSpeakingOption", selectedIndex);
                editor.putInt("RepeatSpeakCount", repeatCount);
                editor.apply();
                repeatText.setText(options.get(4));
                break;
            case 5:
                repeatCount = 8;
                editor.putInt("RepeatSpeakingOption", selectedIndex);
                editor.putInt("RepeatSpeakCount", repeatCount);
                editor.apply();
                repeatText.setText(options.get(5));
                break;
            case 6:
                repeatCount = 10;
                editor.putInt("RepeatSpeakingOption", selectedIndex);
                editor.putInt("RepeatSpeakCount", repeatCount);
                editor.apply();
                repeatText.setText(options.get(6));
                break;
        }

        // Requires delayDialog to be set, which the repeat branch of onClick does before any
        // choice can be made.
        delayDialog.dismiss();
    }

    /**
     * Each switch change is stored with commit, so it is written synchronously. setChecked with
     * the state the switch already has does not fire this listener again, so these calls do not
     * recurse.
     */
    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean change) {
        switch (buttonView.getId()) {
            case R.id.sms_switch:
                AnalyticsLogger.logEvent(MyApplication.instance,
                        "sms_announce_click_announce_sms_sender_name");

                // "sms" is stored as true before access is checked, so the preference reads true
                // even when the access dialog follows.
                if (change) {
                    prefsEditor = prefs.edit();
                    prefsEditor.putBoolean("sms", true);
                    prefsEditor.commit();
                    smsSwitch.setChecked(true);

                    // With access, NotificationService starts at once; without it, pendingEnable
                    // is set and a non-cancelable dialog asks for access.
                    boolean hasAccess = isListenerEnabled();

                    if (hasAccess) {
                        startService(new Intent(this, NotificationService.class));
                    } else {
                        pendingEnable = true;
                        MyApplication.instance.logEvent(new Bundle(), "notification_access_view");
                        View dialogView = getLayoutInflater().inflate(R.layout.notification_access_dialog, null);
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setView(dialogView);

                        TextView dialogTitle = dialogView.findViewById(R.id.tv_title);
                        dialogTitle.setText(getString(R.string.sms_service_access_title));

                        TextView dialogDesc = dialogView.findViewById(R.id.tvSmsAccessDesc);
                        dialogDesc.setText(getString(R.string.sms_service_access_desc));

                        AppCompatButton positiveButton = dialogView.findViewById(R.id.btn_dilog_cancel);
                        AppCompatButton negativeButton = dialogView.findViewById(R.id.btn_dilogYes);

                        AlertDialog dialog = builder.create();
                        // Not cancelable, so the dialog closes only through one of its two
                        // buttons, which go to SmsDialogClickListener with 0 and 2.
                        dialog.setCancelable(false);
                        dialog.getWindow().setBackgroundDrawableResource(R.drawable.corner_white);

                        // btn_dilog_cancel is labelled Cancel and btn_dilogYes is labelled Allow;
                        // the button texts, not the variable names, show each role.
                        positiveButton.setText(getString(R.string.Cancel));
                        positiveButton.setOnClickListener(new SmsDialogClickListener(this, dialog, 0));

                        negativeButton.setText(getString(R.string.sms_access_allow));
                        negativeButton.setOnClickListener(new SmsDialogClickListener(this, dialog, 2));

                        dialog.show();
                    }

                } else {
                    prefsEditor = prefs.edit();
                    prefsEditor.putBoolean("sms", false);
                    prefsEditor.commit();
                    smsSwitch.setChecked(false);
                    prefsEditor = prefs.edit();
                    prefsEditor.putBoolean("sms", false);
                }
                break;

            case R.id.content_switch:
                AnalyticsLogger.logEvent(MyApplication.instance, "sms_announce_sms_detail");

                // The content switch only records the "smsContent" flag; no access check is
                // involved.
                if (change) {
                    prefsEditor = prefs.edit();
                    prefsEditor.putBoolean("smsContent", true);
                    prefsEditor = prefs.edit();
                    prefsEditor.putBoolean("smsContent", true);
                    prefsEditor.commit();
                    smsContentSwitch.setChecked(true);
                } else {
                    prefsEditor = prefs.edit();
                    prefsEditor.putBoolean("smsContent", false);
                    prefsEditor.commit();
                    smsContentSwitch.setChecked(false);
                }
                break;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 444 checks the enabled listener list for NotificationService, the name that
        // isListenerEnabled checks too.
        if (requestCode == 444) {
            String enabledListeners = Settings.Secure.getString(getContentResolver(),
                    "enabled_notification_listeners");
            boolean hasAccess = enabledListeners != null && enabledListeners.contains(
                    new ComponentName(this, NotificationService.class).flattenToString());
            // Without access, "sms" goes back to false and the switch turns off. With access, the
            // switch is turned on only if this screen asked for it, and the service starts in both
            // cases.
            if (!hasAccess) {
                pendingEnable = false;
                prefsEditor = prefs.edit();
                prefsEditor.putBoolean("sms", false);
                prefsEditor.commit();
                smsSwitch.setChecked(false);
            } else {
                if (pendingEnable) {
                    prefsEditor = prefs.edit();
                    prefsEditor.putBoolean("sms", true);
                    prefsEditor.commit();
                    smsSwitch.setChecked(true);
                }
                pendingEnable = false;
                startService(new Intent(this, NotificationService.class));
            }
        } else if (requestCode == 1221 && resultCode == RESULT_OK) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean(callerIdKey, false);
            editor.apply();
            if (!prefs.getBoolean("key_happy_moment_first_session_showed", false)) {
                if (ColorCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED &&
                        ColorCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    if (!prefs.getBoolean(callerIdKey, true)) {
                        prefs.edit().putBoolean("key_happy_moment_first_session_showed", true).apply();
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onPause() {
        super.onPause();
        Log.d("preLoadOnSmsAnnouncerScreenNativeNew", "onPause: preLoadOnSmsAnnouncerScreenNativeNew");
        // Clearing this makes the next onResume preload a native ad.
        screenVisible = false;
    }

    /**
     * Runs after creation and after every return, such as coming back from the notification access
     * settings. It re-enables app-open ads, preloads a native ad after a pause, refreshes both
     * texts and matches the switch to the actual listener access.
     */
    @Override
    public final void onResume() {
        super.onResume();

        AppOpenManager.getInstance().appResumeEnabled = true;

        if (!screenVisible) {
            Log.d("preLoadOnSmsAnnouncerScreenNativeNew", "onResume: preLoadOnSmsAnnouncerScreenNativeNew");
            MyApplication.preloadNativeAd(this);
        }

        MyApplication.setupScreen(this);

        afterText.setText(prefs.getString("after_sms_announcment_pref",
                getString(R.string.after_sms_default)));
        beforeText.setText(prefs.getString("before_sms_announcment_pref",
                getString(R.string.sms_text_before_pref)));

        boolean hasAccess = isListenerEnabled();

        // When access is missing the switch is forced off, and if it was on, onCheckedChanged
        // writes "sms" false. When access is present the switch changes only if a request was
        // pending.
        if (!hasAccess) {
            pendingEnable = false;
            smsSwitch.setChecked(false);
        } else {
            if (pendingEnable) {
                smsSwitch.setChecked(true);
            }
            pendingEnable = false;
        }
    }

    /**
     * Reads the secure setting that lists the enabled notification listeners and checks whether it
     * contains the flattened component name of NotificationService. A null setting counts as no
     * access, and the test is a plain substring match.
     */
    public final boolean isListenerEnabled() {
        String listeners = Settings.Secure.getString(getContentResolver(), "enabled_notification_listeners");
        String cn = new ComponentName(this, NotificationService.class).flattenToString();
        return listeners != null && listeners.contains(cn);
    }

    /**
     * Finds the popup ad frame and shimmer in the given dialog view and observes popupNativeAd
     * with them as targets. Removing this activity's earlier observers first means only the newest
     * dialog's views receive the ad.
     */
    public final void loadPopupAd(View view) {
        Log.d("popupNative->", "popup ad show");

        FrameLayout layoutAdNativePopup = (FrameLayout) view.findViewById(R.id.inline_ad_popup);
        ShimmerFrameLayout shimmerContainerNative = view.findViewById(R.id.shimmer_native_popup);

        Log.d("popupNative->", "layoutAdNativePopup = " + layoutAdNativePopup);
        Log.d("popupNative->", "shimmerContainerNative = " + shimmerContainerNative);

        MyApplication.instance.popupNativeAd.removeObservers(this);
        MyApplication.instance.popupNativeAd
                .observe(this, new NativeAdCallback(this,
                        layoutAdNativePopup,
                        shimmerContainerNative, 12));

    }

    /**
     * Writes the two text fields and the battery threshold in a single synchronous commit; a text
     * that is still null removes its key instead of storing a value.
     */
    public final void savePreferences() {
        prefsEditor = prefs.edit();
        prefsEditor.putString("after_sms_announcment_pref", afterSmsText);
        prefsEditor.putString("before_sms_announcment_pref", beforeSmsText);
        prefsEditor.putInt("battry_precent_pref", batteryPercentPref);
        prefsEditor.commit();
    }
}
