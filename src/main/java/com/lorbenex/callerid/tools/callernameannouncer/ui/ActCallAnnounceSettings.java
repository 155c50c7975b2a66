/*
 * Settings screen for the caller-name announcement that reads and writes the private
 * "SpeakCallerName" preferences: the on/off switch, delay, repeat count, battery threshold, and
 * the texts spoken after and before the name. onCreate binds the layout, failing fast if a
 * required view is absent. It then fills the controls from preferences and routes row taps to
 * onClick and switch changes to onCheckedChanged. Each handled row opens an AlertDialog; the delay
 * and repeat dialogs sit in the shared dialog field so onDelayOptionSelected and
 * onRepeatOptionSelected can save the choice and dismiss them, while the text, battery and reset
 * dialogs hand their buttons to listener classes. Every popup calls loadPopupAd to attach the
 * shared popup native ad, and savePreferences writes the text and battery fields back in one
 * commit.
 */
package com.lorbenex.callerid.tools.callernameannouncer.ui;

import app.dispatch.ObserverCallback;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import androidx.viewbinding.ViewBindings;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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

import com.applovin.impl.adview.NoOpTouchListener;
import com.facebook.AppPreferences;
import com.google.android.gms.internal.measurement.AnalyticsLogger;
import com.lorbenex.callerid.tools.callernameannouncer.MyApplication;
import com.lorbenex.callerid.tools.callernameannouncer.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.timepicker.DelayedAction;

import paid.NativeAdCallback;
import holders.AnnounceViewHolder;
import ads.AdEventHandler;
import compat.ColorCompat;

import java.util.ArrayList;
import java.util.Objects;

import app.click.BaseActivity;
import app.click.CallAnnounceClickListener;
import app.click.ChoiceRadioClickListener;
import app.click.BatteryPercentSeekBarListener;
import app.click.DialogDismissListener;
import app.click.EditTextDialogClickListener;
import app.click.LayoutRadioClickListener;
import app.click.PermissionDialogClickListener;
import app.click.ResetDialogClickListener;

/**
 * Acts as the click listener for every settings row and the checked-change listener for the call
 * switch, dispatching on view id in onClick and onCheckedChanged.
 */
public class ActCallAnnounceSettings extends BaseActivity implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    public EditText after_text, before_text;
    /**
     * Passed as the trailing int selector to several listener constructors, alongside calls that
     * pass 1, 2, 4, 5 or 6; its meaning lives in those listener classes.
     */
    public static final int NONE = 0;
    /**
     * Texts that savePreferences writes as they are; a null value passed to putString removes the
     * stored key.
     */
    public String after_announcement = null, before_announcement = null;
    public SharedPreferences prefs;
    public TextView repeat_text;
    public SeekBar bat_per_seekbar;
    public RelativeLayout repeat_lay, batterLay, delayLay, resetLay;
    /**
     * Holds the delay or repeat choice dialog that is open, so onDelayOptionSelected and
     * onRepeatOptionSelected can dismiss it; the other dialogs live only in local variables.
     */
    public AlertDialog dialog;
    /**
     * Working copies for the battery dialog, both reset to savedBatteryThreshold each time that
     * dialog opens.
     */
    public int batry_threshold, input_batry_threshold;
    /**
     * Battery percentage that savePreferences persists; -1 means it has not yet been read from
     * preferences.
     */
    public int savedBatteryThreshold;
    public TextView batterPercentText;
    /**
     * Repeat labels indexed by the stored RepeatSpeakingOption, in the same order as the cases of
     * onRepeatOptionSelected.
     */
    public ArrayList<String> list;
    public SharedPreferences.Editor ed;
    /**
     * isForegrounded is true from onCreate until the first onPause, and decides whether onResume
     * calls onReturnToActivity.
     */
    public Boolean isForegrounded = false, isFirst;
    public Switch callSwitch;
    /**
     * Holds the six views bound in onCreate; the reward icon and action button are set up through
     * it.
     */
    public AnnounceViewHolder views;

    {
        isForegrounded = false;
        // The -1 sentinel lets the battery dialog tell a threshold never loaded from one already
        // read.
        savedBatteryThreshold = -1;
        after_announcement = null;
        before_announcement = null;
        isFirst = false;
    }

    @Override
    public final void onBackPressed() {
        // Back does not close the screen directly: it hands this activity to showInterstitial with
        // a DelayedAction, and within this class the platform back handling runs only through
        // finishWithBack.
        MyApplication.instance.showInterstitial(this, new DelayedAction(this, 15));
    }

    /**
     * Static so code outside the activity can close it: it runs the platform back handling through
     * the private bridge, clears MyApplication.isScreenActive, then calls finish.
     */
    public static void finishWithBack(ActCallAnnounceSettings settings) {
        settings.superOnBackPressed();
        MyApplication.isScreenActive = false;
        settings.finish();
    }

    /**
     * Bridge to the superclass onBackPressed, which the overriding onBackPressed otherwise
     * replaces.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This first content view is replaced at the later setContentView by a fresh inflation
        // whose views are checked and bound.
        setContentView(R.layout.act_call_announce_settings);
        AnalyticsLogger.logEvent(MyApplication.instance, "call_announce_view");
        isForegrounded = Boolean.TRUE;
        MyApplication.attachActivity(this);
        // Inflated without a parent so every required child can be checked before it is shown;
        // after setContentView(root) below, findViewById resolves into this same tree.
        View root = getLayoutInflater().inflate(R.layout.act_call_announce_settings, null, false);
        AnnounceViewHolder holder = null;
        int missingId;
        // Binds the layout's views, stopping at the first one that is missing
        bind:
        {
            // missingId is updated before each lookup, so when the block is left early it still
            // names the view that failed and the exception message reports it.
            missingId = R.id.battery_percent_lay;
            if (ViewBindings.findChildViewById(root, missingId) == null) break bind;
            missingId = R.id.battery_title;
            if (ViewBindings.findChildViewById(root, missingId) == null) break bind;
            missingId = R.id.battery_value_text;
            if (ViewBindings.findChildViewById(root, missingId) == null) break bind;
            missingId = R.id.btn_dilogYes;
            AppCompatButton actionButton = (AppCompatButton) ViewBindings.findChildViewById(root, missingId);
            if (actionButton == null) break bind;
            missingId = R.id.Call_Switch;
            if (ViewBindings.findChildViewById(root, missingId) == null) break bind;
            missingId = R.id.rl_delay_between_announcement;
            if (ViewBindings.findChildViewById(root, missingId) == null) break bind;
            missingId = R.id.close_button;
            if (ViewBindings.findChildViewById(root, missingId) == null) break bind;
            missingId = R.id.iv_reward;
            ImageView rewardIcon = (ImageView) ViewBindings.findChildViewById(root, missingId);
            if (rewardIcon == null) break bind;
            missingId = R.id.include_native_ad;
            View includeView = ViewBindings.findChildViewById(root, missingId);
            if (includeView == null) break bind;
            // The included ad layout is wrapped by AdEventHandler.bind and kept as the holder's
            // shimmer entry.
            AdEventHandler nativeAdInclude = AdEventHandler.bind(includeView);
            missingId = R.id.fl_adplaceholder_banner;
            FrameLayout bannerContainer = (FrameLayout) ViewBindings.findChildViewById(root, missingId);
            if (bannerContainer == null) break bind;
            missingId = R.id.header_layout;
            if (ViewBindings.findChildViewById(root, missingId) == null) break bind;
            missingId = R.id.repeat_caller_announcer_label;
            if (ViewBindings.findChildViewById(root, missingId) == null) break bind;
            missingId = R.id.repeatCollerAnouncment;
            if (ViewBindings.findChildViewById(root, missingId) == null) break bind;
            missingId = R.id.reset_to_default;
            if (ViewBindings.findChildViewById(root, missingId) == null) break bind;
            missingId = R.id.rl_affter_name_set_layout;
            if (ViewBindings.findChildViewById(root, missingId) == null) break bind;
            missingId = R.id.rl_before_name_layout;
            if (ViewBindings.findChildViewById(root, missingId) == null) break bind;
            missingId = R.id.call_caller_name_after_text;
            if (ViewBindings.findChildViewById(root, missingId) == null) break bind;
            missingId = R.id.call_caller_name_before_text;
            if (ViewBindings.findChildViewById(root, missingId) == null) break bind;
            missingId = R.id.tv_announce_title;
            if (ViewBindings.findChildViewById(root, missingId) == null) break bind;
            missingId = R.id.tv_delay_label;
            if (ViewBindings.findChildViewById(root, missingId) == null) break bind;
            missingId = R.id.tv_repeat_label;
            if (ViewBindings.findChildViewById(root, missingId) == null) break bind;
            missingId = R.id.view_divider_top;
            View dividerTop = ViewBindings.findChildViewById(root, missingId);
            if (dividerTop == null) break bind;
            missingId = R.id.view_divider_bottom;
            View dividerBottom = ViewBindings.findChildViewById(root, missingId);
            if (dividerBottom == null) break bind;
            // Reached only when every lookup succeeded; six of the checked views are kept here,
            // and several others are fetched again with findViewById once root is the content
            // view.
            holder = new AnnounceViewHolder();
            holder.actionButton = actionButton;
            holder.rewardIcon = rewardIcon;
            holder.shimmerHolder = nativeAdInclude;
            holder.adContainer = bannerContainer;
            holder.dividerTop = dividerTop;
            holder.dividerBottom = dividerBottom;
        }
        // holder stays null exactly when a break left the block; for example, if
        // view_divider_bottom is absent, the message names that id.
        if (holder == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
        }
        this.views = holder;
        setContentView((RelativeLayout) root);
        MyApplication.instance.rewardState.observe(this, new ObserverCallback(this, 14));
        // The settings on this screen live in the private "SpeakCallerName" file; the reward flag
        // below comes from AppPreferences instead.
        prefs = getSharedPreferences("SpeakCallerName", Context.MODE_PRIVATE);
        delayLay = (RelativeLayout) findViewById(R.id.rl_delay_between_announcement);
        resetLay = (RelativeLayout) findViewById(R.id.reset_to_default);
        batterLay = (RelativeLayout) findViewById(R.id.battery_percent_lay);
        repeat_text = (TextView) findViewById(R.id.repeat_caller_announcer_label);
        repeat_lay = (RelativeLayout) findViewById(R.id.repeatCollerAnouncment);
        after_text = (EditText) findViewById(R.id.call_caller_name_after_text);
        before_text = (EditText) findViewById(R.id.call_caller_name_before_text);
        callSwitch = (Switch) findViewById(R.id.Call_Switch);
        list = new ArrayList<>();
        list.add("Con");
        list.add("1");
        list.add("2");
        list.add("4");
        list.add("5");
        list.add("8");
        list.add("10");
        // The stored option is an index into list: with no saved value, index 3 shows "4", and a
        // stored value outside 0 to 6 would throw IndexOutOfBoundsException.
        repeat_text.setText(list.get(prefs.getInt("RepeatSpeakingOption", 3)));
        repeat_lay.setOnClickListener(this);
        after_text.setOnClickListener(this);
        before_text.setOnClickListener(this);
        delayLay.setOnClickListener(this);
        resetLay.setOnClickListener(this);
        batterLay.setOnClickListener(this);
        // The listener is attached before setChecked, so setChecked below runs onCheckedChanged
        // whenever it changes the switch's state. That writes "call" again and, when checking,
        // resets "count" to 1.
        callSwitch.setOnCheckedChangeListener(this);
        // Announcing is on unless "call" was stored as false.
        if (prefs.getBoolean("call", true)) {
            callSwitch.setChecked(true);
            Log.d("switch", "true");
        } else {
            callSwitch.setChecked(false);
            Log.d("switch", "false");
        }
        String reward = AppPreferences.get(this).prefs.
                getString("reward_apply", "1");
        // "reward_apply" defaults to "1", so the reward icon is visible unless another value was
        // stored; the comparison ignores case.
        if (reward.equalsIgnoreCase("1")) {
            ((ImageView) views.rewardIcon).setVisibility(ImageView.VISIBLE);
        } else {
            ((ImageView) views.rewardIcon).setVisibility(ImageView.GONE);
        }
        ((AppCompatButton) views.actionButton).setOnClickListener(new CallAnnounceClickListener(this, 0));
        // Seeded here so the battery dialog and savePreferences both start from the stored value,
        // 15 when none is saved.
        savedBatteryThreshold = prefs.getInt("battry_precent_pref", 15);
        // The texts start as saved too, so Apply keeps a text that was not edited here.
        after_announcement = prefs.getString("After_announcment_pref", null);
        before_announcement = prefs.getString("Before_announcment_pref", null);
        ((ImageView) findViewById(R.id.close_button)).setOnClickListener(new CallAnnounceClickListener(this, 1));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Marks that the next onResume follows a pause, which makes it call onReturnToActivity.
        isForegrounded = false;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Only the call switch is handled; any other compound button falls through with no effect.
        switch (compoundButton.getId()) {
            case R.id.Call_Switch:
                if (!isChecked) {
                    // commit writes synchronously, so the flag is stored before the callback
                    // returns.
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putBoolean("call", false);
                    editor.commit();
                    break;
                } else {
                    Log.d("calaaaa", "not z10");
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putBoolean("call", true);
                    // Turning announcing on also resets "count" to 1; turning it off leaves
                    // "count" unchanged.
                    editor.putInt("count", 1);
                    editor.commit();
                    break;
                }
        }
    }

    /**
     * option is the row index of the delay dialog: 0 ("No delay") maps to 0 ms, and 1 to 5 map to
     * 2000 to 6000 ms, so 3 gives 4000. Any other value also stores 0 ms while keeping the raw
     * option.
     */
    public final void onDelayOptionSelected(int option) {
        AnalyticsLogger.logEvent(MyApplication.instance, "delay_between_announcement_choose");
        int delayMillis = 0;
        switch (option) {
            case 1:
                delayMillis = 2000;
                break;
            case 2:
                delayMillis = 3000;
                break;
            case 3:
                delayMillis = 4000;
                break;
            case 4:
                delayMillis = 5000;
                break;
            case 5:
                delayMillis = 6000;
                break;
            default:
                break;
        }
        // Both the index, which the delay dialog reads back to pre-check a row, and the derived
        // milliseconds are stored; apply writes asynchronously.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("DelaySpeakingOption", option);
        editor.putInt("DelayInMilliSeconds", delayMillis);
        editor.apply();
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Maps the repeat dialog index to a count: 0 ("continuous") becomes 100, and 1 to 6 become 1,
     * 2, 4, 5, 8 and 10, matching list in onCreate. An index outside 0 to 6 only dismisses the
     * dialog without saving.
     */
    public final void onRepeatOptionSelected(int option, ArrayList<String> options) {
        AnalyticsLogger.logEvent(MyApplication.instance, "repeat_repeat_caller_announcement_click_choose");
        SharedPreferences.Editor editor = prefs.edit();
        int repeatCount;
        switch (option) {
            case 0:
                repeatCount = 100;
                break;
            case 1:
                repeatCount = 1;
                break;
            case 2:
                repeatCount = 2;
                break;
            case 3:
                repeatCount = 4;
                break;
            case 4:
                repeatCount = 5;
                break;
            case 5:
                repeatCount = 8;
                break;
            case 6:
                repeatCount = 10;
                break;
            default:
                dialog.dismiss();
                return;
        }
        editor.putInt("RepeatSpeakingOption", option);
        editor.putInt("RepeatSpeakCount", repeatCount);
        editor.apply();
        // The label comes from the list handed in by the dialog, so the row shows the localized
        // continuous text rather than the "Con" used in onCreate.
        repeat_text.setText(options.get(option));
        dialog.dismiss();
    }

    @Override
    public void onClick(View view) {
        // Each case opens one popup; ids not listed here are ignored.
        switch (view.getId()) {
            case R.id.battery_percent_lay: {
                AnalyticsLogger.logEvent(MyApplication.instance, "call_announce_click_battery_threshold");
                MyApplication.instance.logEvent(new Bundle(), "battery_percentage_view");
                final AlertDialog alertDialog = new AlertDialog.Builder(this)
                        .create();
                LayoutInflater li = LayoutInflater.from(this);
                View promptView = li.inflate(R.layout.layout_popup_battery_percent, (ViewGroup) findViewById(R.id.damageIn_layout));
                alertDialog.getWindow().setBackgroundDrawableResource(R.drawable.corner_white);
                alertDialog.setView(promptView);
                // In every popup case, preparePopupAd is called on MyApplication before
                // loadPopupAd attaches the popup's ad views.
                MyApplication.instance.preparePopupAd(this);
                loadPopupAd(promptView);
                batterPercentText = (TextView) promptView.findViewById(R.id.tv_battery_percent);
                bat_per_seekbar = (SeekBar) promptView.findViewById(R.id.seekbar_battery_percent);
                // A negative value means the threshold has not been read yet; with nothing saved,
                // the default is 15.
                if (savedBatteryThreshold < 0) {
                    savedBatteryThreshold = prefs.getInt("battry_precent_pref", 15);
                }
                // Both working copies restart from the saved value on each opening, so a value
                // dragged and then skipped does not carry into the next one; savePreferences
                // persists only savedBatteryThreshold.
                input_batry_threshold = savedBatteryThreshold;
                batry_threshold = input_batry_threshold;
                // The text and the seek bar start at the same value; for example, 15 shows "15%"
                // with the thumb at 15.
                batterPercentText.setText(batry_threshold + "%");
                bat_per_seekbar.setProgress(batry_threshold);
                bat_per_seekbar.setOnSeekBarChangeListener(new BatteryPercentSeekBarListener(this,NONE ));
                promptView.findViewById(R.id.battery_button_ok).setOnClickListener(new PermissionDialogClickListener(this,alertDialog,NONE));
                promptView.findViewById(R.id.btn_battery_skip).setOnClickListener(new DialogDismissListener(alertDialog, NONE));
                alertDialog.show();
                break;
            }
            case R.id.rl_delay_between_announcement:
                AnalyticsLogger.logEvent(MyApplication.instance, "call_announce_click_delay_between_announcementr");
                MyApplication.instance.logEvent(new Bundle(), "delay_between_announcement_view");

                final AlertDialog.Builder mBuilder = new AlertDialog.Builder(this, R.style.AlertDialogCustom);

                LayoutInflater mInflater = LayoutInflater.from(this);
                View mView = mInflater.inflate(R.layout.popup_header, null);
                TextView titleTv = (TextView) mView.findViewById(R.id.dialog_title);
                titleTv.setText(R.string.delay_before_speaking_caller_name);

                // radioGroup in this layout is a plain LinearLayout, so the RadioButtons added
                // below are not mutually exclusive on their own; clearRadioChecks can uncheck them
                // all.
                View dialogLay = mInflater.inflate(R.layout.radiobutton_new, null);
                View ivShowDelayInfo = (ImageView) mView.findViewById(R.id.iv_close);
                LinearLayout radioGroup = (LinearLayout) dialogLay.findViewById(R.id.radioGroup);
                // Array position is the option code: position 0 is no delay, and positions 1 to 5
                // are 2 to 6 seconds, as onDelayOptionSelected maps them.
                CharSequence[] Options = new CharSequence[]{" No delay ", " 2 second ", " 3 second ", " 4 second ", " 5 second ", " 6 second "};
                // With nothing saved, code 1 ("2 second") is pre-checked.
                int selectedCode = prefs.getInt("DelaySpeakingOption", 1);

                for (int counter = 0; counter < Options.length; counter++) {
                    LinearLayout rowLayout = new LinearLayout(this);
                    rowLayout.setOrientation(LinearLayout.HORIZONTAL);
                    rowLayout.setPadding(10, 10, 10, 10);
                    final RadioButton radioButton = new RadioButton(this);
                    radioButton.setId(counter);
                    if (counter == selectedCode) {
                        radioButton.setChecked(true);
                    }

                    radioButton.setButtonTintList(ColorCompat.getColorStateList(this, R.color.colorBlack));
                    radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);

                    TextView textView = new TextView(this);
                    textView.setText(Options[counter]);
                    textView.setPadding(16, 0, 10, 0);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                    textView.setTextColor(getResources().getColor(R.color.text_gray));

                    rowLayout.addView(radioButton);
                    rowLayout.addView(textView);

                    // The row and its button each get a listener built with the same index,
                    // differing only in the last argument: NONE for the row and 1 for the button.
                    rowLayout.setOnClickListener(new LayoutRadioClickListener(this, radioGroup, radioButton, counter, NONE));
                    radioButton.setOnClickListener(new LayoutRadioClickListener(this, radioGroup, radioButton, counter, 1));
                    radioGroup.addView(rowLayout);

                }

                mBuilder.setCustomTitle(mView);
                mBuilder.setView(dialogLay);

                // Stored in the shared field before showing, so onDelayOptionSelected can dismiss
                // this dialog.
                dialog = mBuilder.create();
                ivShowDelayInfo.setOnClickListener(new DialogDismissListener(dialog, 2));

                dialog.show();

                // The ad views are attached after show, and the window background is set only when
                // a window exists.
                MyApplication.instance.preparePopupAd(this);
                this.loadPopupAd(dialogLay);

                if (dialog.getWindow() != null) {
                    dialog.getWindow().setBackgroundDrawableResource(R.drawable.corner_white);
                }


                break;
            case R.id.repeatCollerAnouncment:
                AnalyticsLogger.logEvent(MyApplication.instance, "call_announce_click_repeat_caller_announcement");
                MyApplication.instance.logEvent(new Bundle(), "repeat_repeat_caller_announcement_view");
                AlertDialog.Builder mBuilder1 = new AlertDialog.Builder(this, R.style.AlertDialogCustom);
                LayoutInflater mInflater1 = LayoutInflater.from(this);
                View mView1 = mInflater1.inflate(R.layout.popup_header, null);
                View layout1 = mInflater1.inflate(R.layout.radiobutton_new, null);
                View ivShowRepeatInfo = (ImageView) mView1.findViewById(R.id.iv_close);
                LinearLayout radioGroup1 = (LinearLayout) layout1.findViewById(R.id.radioGroup);
                // Option positions line up with onRepeatOptionSelected; for example, position 3 is
                // " 4 " and is saved as count 4.
                CharSequence[] Options1 = new CharSequence[]{getString(R.string.continuous), " 1 ", " 2 ", " 4 ", " 5 ", " 8 ", " 10 "};
                // Plain string copies of the labels travel with each listener, so the chosen label
                // can be shown on the settings row.
                final ArrayList<String> al = new ArrayList<>();
                for (CharSequence charSequence : Options1) {
                    al.add(charSequence.toString());
                }
                // The default of 3 matches onCreate, so " 4 " is pre-checked when nothing is
                // saved.
                int selectedCode1 = prefs.getInt("RepeatSpeakingOption", 3);

                for (int counter1 = 0; counter1 < Options1.length; counter1++) {

                    LinearLayout rowLayout = new LinearLayout(this);
                    rowLayout.setOrientation(LinearLayout.HORIZONTAL);
                    rowLayout.setPadding(10, 10, 10, 10);
                    final RadioButton radioButton = new RadioButton(this);
                    radioButton.setId(counter1);
                    if (counter1 == selectedCode1) {
                        radioButton.setChecked(true);
                    }

                    radioButton.setButtonTintList(ColorCompat.getColorStateList(this, R.color.colorBlack));
                    radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);

                    TextView textView = new TextView(this);
                    textView.setText(Options1[counter1]);
                    textView.setPadding(16, 0, 10, 0);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                    textView.setTextColor(getResources().getColor(R.color.text_gray));

                    rowLayout.addView(radioButton);
                    rowLayout.addView(textView);

                    rowLayout.setOnClickListener(new ChoiceRadioClickListener(this, radioButton, counter1, al, NONE));
                    radioButton.setOnClickListener(new ChoiceRadioClickListener(this, radioButton, counter1, al, 1));
                    radioGroup1.addView(rowLayout);

                }

                mBuilder1.setCustomTitle(mView1);
                mBuilder1.setView(layout1);

                // Stored in the shared field so onRepeatOptionSelected can dismiss this dialog,
                // replacing any earlier delay dialog reference.
                dialog = mBuilder1.create();
                ivShowRepeatInfo.setOnClickListener(new DialogDismissListener(dialog, 1));

                dialog.show();

                MyApplication.instance.preparePopupAd(this);
                this.loadPopupAd(layout1);

                if (dialog.getWindow() != null) {
                    dialog.getWindow().setBackgroundDrawableResource(R.drawable.corner_white);
                }

                break;
            case R.id.call_caller_name_after_text:
                AnalyticsLogger.logEvent(MyApplication.instance, "call_announce_click_say_affter");
                MyApplication.instance.logEvent(new Bundle(), "say_after_caller_name_view");
                final AlertDialog.Builder builder0 = new AlertDialog.Builder(this);
                LayoutInflater vi1 = LayoutInflater.from(this);
                View view1 = vi1.inflate(R.layout.call_announce_affter_dilog, null);
                MyApplication.instance.preparePopupAd(this);
                this.loadPopupAd(view1);
                EditText ediText1 = (EditText) view1.findViewById(R.id.afterCallLange);
                Button noButton1 = (Button) view1.findViewById(R.id.btn_dilog_cancel);
                Button yesButton = (Button) view1.findViewById(R.id.btn_dilogYes);
                TextView title1 = (TextView) view1.findViewById(R.id.tv_title);
                title1.setText(R.string.say_after_caller_name);
                // Prefilled from the stored text, or from the after_speaks_pref string when none
                // is saved; the same string is the hint.
                ediText1.setText(prefs.getString("After_announcment_pref", getString(R.string.after_speaks_pref)));
                ediText1.setHint(getString(R.string.after_speaks_pref));
                builder0.setView(view1);

                final AlertDialog dialog0 = builder0.create();
                dialog0.getWindow().setBackgroundDrawableResource(R.drawable.corner_white);
                // Cancel only dismisses; the yes listener receives the EditText and the dialog,
                // and its last argument NONE differs from the 1 passed by the before-text dialog.
                noButton1.setOnClickListener(new DialogDismissListener(dialog0, 5));
                ediText1.setOnTouchListener(new NoOpTouchListener(3));
                yesButton.setOnClickListener(new EditTextDialogClickListener(this, ediText1, dialog0, NONE));
                dialog0.show();

                break;

            case R.id.call_caller_name_before_text:
                AnalyticsLogger.logEvent(MyApplication.instance, "call_announce_click_say_before");
                MyApplication.instance.logEvent(new Bundle(), "say_before_caller_name_view");
                final AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
                LayoutInflater vi2 = LayoutInflater.from(this);
                View view2 = vi2.inflate(R.layout.call_announce_beffor_dilog, null);

                MyApplication.instance.preparePopupAd(this);
                this.loadPopupAd(view2);
                EditText ediText2 = (EditText) view2.findViewById(R.id.afterCallLange);
                Button noButton2 = (Button) view2.findViewById(R.id.btn_dilog_cancel);
                Button yesButton1 = (Button) view2.findViewById(R.id.btn_dilogYes);
                // Unlike the after-text dialog, no title is set here, and the hint comes from a
                // separate default string rather than the prefill default.
                ediText2.setText(prefs.getString("Before_announcment_pref", getString(R.string.before_speaks_pref)));
                ediText2.setHint(getString(R.string.before_defalut_speaks_pref));
                builder1.setView(view2);

                final AlertDialog dialog1 = builder1.create();
                Window window = dialog1.getWindow();
                // requireNonNull throws NullPointerException at once if the dialog has no window,
                // instead of failing inside the next call.
                Objects.requireNonNull(window);
                window.setBackgroundDrawableResource(R.drawable.corner_white);
                noButton2.setOnClickListener(new DialogDismissListener(dialog1, 6));
                ediText2.setOnTouchListener(new NoOpTouchListener(4));
                yesButton1.setOnClickListener(new EditTextDialogClickListener(this, ediText2, dialog1, 1));
                dialog1.show();

                break;


            case R.id.reset_to_default:
                AnalyticsLogger.logEvent(MyApplication.instance, "call_announce_click_reset_to_default");
                MyApplication.instance.logEvent(new Bundle(), "reset_to_default_view");
                LayoutInflater mInflater2 = LayoutInflater.from(this);
                View popup_reset = mInflater2.inflate(R.layout.popup_reset, null);

                MyApplication.instance.preparePopupAd(this);
                this.loadPopupAd(popup_reset);

                TextView title = (TextView) popup_reset.findViewById(R.id.tv_title);
                TextView content = (TextView) popup_reset.findViewById(R.id.tv_content);
                Button noButton = (Button) popup_reset.findViewById(R.id.btn_dilog_cancel);
                Button yesButton2 = (Button) popup_reset.findViewById(R.id.btn_dilogYes);
                title.setText(getString(R.string.reset_to_default));
                content.setText(getString(R.string.do_you_want_reset_to_default_settings));

                android.app.AlertDialog.Builder builder2 = new android.app.AlertDialog.Builder(this);
                builder2.setView(popup_reset);

                final android.app.AlertDialog dialog2 = builder2.create();
                dialog2.getWindow().setBackgroundDrawableResource(R.drawable.corner_white);
                // Confirmation is delegated to ResetDialogClickListener; cancel only dismisses.
                yesButton2.setOnClickListener(new ResetDialogClickListener(this, dialog2, NONE));
                noButton.setOnClickListener(new DialogDismissListener(dialog2, 4));
                dialog2.show();
                break;

        }

    }

    /**
     * Unchecks every RadioButton that sits one level inside a LinearLayout child of the given
     * container, the row shape both choice dialogs build. Views of other shapes are skipped, and
     * an empty container does nothing.
     */
    public static void clearRadioChecks(LinearLayout radioGroup) {
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            View child = radioGroup.getChildAt(i);
            if (child instanceof LinearLayout) {
                LinearLayout rowLayout = (LinearLayout) child;
                for (int j = 0; j < rowLayout.getChildCount(); j++) {
                    View rowChild = rowLayout.getChildAt(j);
                    if (rowChild instanceof RadioButton) {
                        RadioButton radioButton = (RadioButton) rowChild;
                        radioButton.setChecked(false);
                    }
                }
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        Log.d("onResume->", "onResume->");
        // Resume handling in AppOpenManager is switched back on each time this screen resumes.
        com.ads.qtonz.admob.AppOpenManager.getInstance().appResumeEnabled = true;
        System.currentTimeMillis();
        MyApplication.attachActivity(this);
        // The text fields are refreshed from preferences on every resume, so values written while
        // the screen was away appear; an unset key shows the default string.
        after_text.setText(prefs.getString("After_announcment_pref", getString(R.string.after_speaks_pref)));
        before_text.setText(prefs.getString("Before_announcment_pref", getString(R.string.before_speaks_pref)));

        // isForegrounded is set true only in onCreate, so the first onResume after creation skips
        // this call and every resume after an onPause makes it.
        if (!isForegrounded) {
            MyApplication.instance.onReturnToActivity(this);
        }
    }


    /**
     * Any popup passed here must contain fl_ad_popup_ads_container and shimmer_native_popup. The
     * observer of an earlier popup is removed, so only the open popup receives the ad.
     */
    public final void loadPopupAd(View popup) {
        Log.d("popupNative->", "popup ad show");
        FrameLayout mLayoutAdNativePopup = (FrameLayout) popup.findViewById(R.id.fl_ad_popup_ads_container);
        ShimmerFrameLayout shimmerContainerNative = (ShimmerFrameLayout) popup.findViewById(R.id.shimmer_native_popup);
        Log.d("popupNative->", "layoutAdNativePopup = " + mLayoutAdNativePopup);
        Log.d("popupNative->", "shimmerContainerNative = " + shimmerContainerNative);
        // Removing first keeps the activity from stacking observers as popups are opened one after
        // another.
        MyApplication.instance.popupNativeAd.removeObservers(this);
        MyApplication.instance.popupNativeAd.observe(this, new NativeAdCallback(this, mLayoutAdNativePopup, shimmerContainerNative, 11));
    }

    /**
     * Writes both texts and the threshold in one synchronous commit. A null text removes its key,
     * so a text never set keeps falling back to its default string in onResume and in the dialogs.
     */
    public final void savePreferences() {
        this.ed = this.prefs.edit();
        this.ed.putString("After_announcment_pref", after_announcement);
        this.ed.putString("Before_announcment_pref", before_announcement);
        // Stores savedBatteryThreshold, not the battery dialog's working copies.
        this.ed.putInt("battry_precent_pref", this.savedBatteryThreshold);
        this.ed.commit();
    }

}
