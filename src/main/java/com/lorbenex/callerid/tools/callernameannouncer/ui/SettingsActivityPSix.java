/*
 * A settings screen with switches for announcing in silent or vibrate mode, stopping SMS
 * announcements with the volume keys or a shake, and lowering the ringtone while announcing. Each
 * choice is stored in the "SpeakCallerName" shared preferences. onCreate checks each required
 * child view, builds a SettingsBinding, registers this activity as the switch and click listener,
 * and then restores the switch states from prefs. onCheckedChanged writes the matching pref; for
 * the silent and vibrate pair it also sets the ringer mode, but only when notification-policy
 * access is granted, and otherwise it opens the access settings and unchecks both.
 * onActivityResult reconciles state after returning from the notification-listener, policy-access
 * and one other request. The announcement and volume cards are handled in onClick, while the
 * remaining rows and the back icon go to SettingsClickListener or DialogActionListener.
 */
package com.lorbenex.callerid.tools.callernameannouncer.ui;

import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;

import com.ads.qtonz.admob.AppOpenManager;
import com.google.android.gms.internal.measurement.AnalyticsLogger;
import com.lorbenex.callerid.tools.callernameannouncer.MyApplication;
import com.lorbenex.callerid.tools.callernameannouncer.R;
import com.lorbenex.callerid.tools.callernameannouncer.services.NotificationService;
import com.google.android.material.datepicker.DialogActionListener;

import bindings.SettingsBinding;

import app.state.ShowTarget;

import app.click.SettingsClickListener;

public class SettingsActivityPSix extends ShowTarget implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Assigned in onCreate only after every required view is found; the switch and status fields
     * below are copied out of it.
     */
    public SettingsBinding binding;
    /**
     * Opened in onCreate; onActivityResult and onCheckedChanged both write through it, so neither
     * may run before onCreate has assigned it.
     */
    public SharedPreferences prefs;
    public Switch silentModeSwitch, vibrationModeSwitch, volumeKeysSwitch, lowerRingtoneSwitch, shakeSwitch;
    /**
     * Turned red when policy access is denied after request 100 and dark gray when access is
     * granted.
     */
    public TextView statusText;

    // Lets listener classes run the inherited back handling of this activity.
    public static void performSuperBackPressed(SettingsActivityPSix activity) {
        activity.superOnBackPressed();
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Request 444 returns from notification listener settings: if NotificationService is in
        // the enabled listeners the service is started, otherwise the "sms" preference is
        // cleared.
        if (i == 444) {
            String string = Settings.Secure.getString(getContentResolver(), "enabled_notification_listeners");
            // A null setting means no listener is enabled and is treated like a missing entry;
            // otherwise contains() does a substring test of this service's flattened component
            // name against the stored list.
            if (string != null && string.contains(new ComponentName(this, NotificationService.class).flattenToString())) {
                startService(new Intent(this, NotificationService.class));
                return;
            } else {
                this.prefs.edit().putBoolean("sms", false).apply();
                return;
            }
        } else if (i == 1221 && i2 == -1) {
            this.prefs.edit().putBoolean("CALLER_ID", false).apply();
        } else if (i == 100) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager == null || !notificationManager.isNotificationPolicyAccessGranted()) {
                this.silentModeSwitch.setChecked(false);
                this.statusText.setTextColor(getResources().getColor(R.color.color_red));
                return;
            }
            this.silentModeSwitch.setChecked(true);
            this.statusText.setTextColor(getResources().getColor(R.color.colorDarkGray));
            this.prefs.edit().putBoolean("AnnouncewhileSilentMode", true).apply();
        }
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (compoundButton.getId()) {
            case R.id.allow_lower_ringtone:
                AnalyticsLogger.logEvent(MyApplication.instance, "setting_click_lower_ringtone_while_announcing");
                this.lowerRingtoneSwitch.setChecked(z);
                this.prefs.edit().putBoolean("allowVolumeLower", z).apply();
                return;
            case R.id.shake_switch:
                AnalyticsLogger.logEvent(MyApplication.instance, "setting_click_stop_announcement_on_shake");
                this.shakeSwitch.setChecked(z);
                this.prefs.edit().putBoolean("shake_device", z).apply();
                return;
            case R.id.volume_keys_switch:
                AnalyticsLogger.logEvent(MyApplication.instance, "setting_stop_sms_announcement_with_volume_keys");
                this.volumeKeysSwitch.setChecked(z);
                this.prefs.edit().putBoolean("volumeUpDown", z).apply();
                return;
            // Silent and vibrate share one case because the ringer mode depends on both switches
            // read together, whichever one changed.
            case R.id.announce_silent_switch:
            case R.id.announce_vibrate_switch:
                boolean isChecked = this.silentModeSwitch.isChecked();
                boolean isChecked2 = this.vibrationModeSwitch.isChecked();
                AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                // Unlike request 100 in onActivityResult, a null NotificationManager is treated
                // here as if access were granted.
                if (notificationManager == null || notificationManager.isNotificationPolicyAccessGranted()) {
                    // When both are on, vibrate wins. The mapping is: silent and vibrate on gives
                    // RINGER_MODE_VIBRATE, only silent on gives SILENT, only vibrate on gives
                    // VIBRATE, and neither gives NORMAL.
                    if (isChecked && isChecked2) {
                        audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                    } else {
                        if (isChecked) {
                            audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
                        } else if (isChecked2) {
                            audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                        } else {
                            audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                        }
                    }
                    // The values read above are written back unchanged, so no new callbacks fire;
                    // both prefs are stored together on every change to either switch.
                    this.silentModeSwitch.setChecked(isChecked);
                    this.prefs.edit().putBoolean("AnnouncewhileSilentMode", isChecked).apply();
                    this.vibrationModeSwitch.setChecked(isChecked2);
                    this.prefs.edit().putBoolean("AnnouncewhileVibrationMode", isChecked2).apply();
                    // An event is logged for each of the two switches that is on, not only for the
                    // one that changed.
                    if (this.silentModeSwitch.isChecked()){
                        AnalyticsLogger.logEvent(MyApplication.instance, "setting_click_announce_in_silent_mode");
                    }
                    if (this.vibrationModeSwitch.isChecked()){
                        AnalyticsLogger.logEvent(MyApplication.instance, "setting_click_announce_in_vibrate_mode");
                    }
                } else {
                    // Without policy access the user is sent to the policy-access screen and both
                    // switches are unchecked; this branch writes no prefs itself.
                    startActivity(new Intent("android.settings.NOTIFICATION_POLICY_ACCESS_SETTINGS"));
                    this.silentModeSwitch.setChecked(false);
                    this.vibrationModeSwitch.setChecked(false);
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onClick(View view) {
        // Only the two cards register this activity as their click listener; each logs its event,
        // calls a MyApplication helper, then opens the target screen.
        switch (view.getId()) {
            case R.id.layout_speech:
                AnalyticsLogger.logEvent(MyApplication.instance, "setting_click_announcement");
                MyApplication.prepareScreen(this);
                startActivity(new Intent(this, ActSettings.class));
                return;
            case R.id.layout_volume:
                AnalyticsLogger.logEvent(MyApplication.instance, "setting_click_volume");
                MyApplication.refreshActivity(this);
                startActivity(new Intent(this, ActVolumeControl.class));
                return;
            default:
                return;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        EdgeToEdge.enable(this);
        // Inflated without a parent; after every check passes it becomes the content view, cast to
        // LinearLayout.
        View view = getLayoutInflater().inflate(R.layout.act_general_settings, null, false);
        int id;
        // Every required child view is looked up in order; the first missing one is reported after the block.
        missingView:
        {
            id = R.id.allow_lower_ringtone;
            Switch lowerRingtone = (Switch) ViewBindings.findChildViewById(view, id);
            if (lowerRingtone == null) break missingView;
            id = R.id.announce_silent_switch;
            Switch silentMode = (Switch) ViewBindings.findChildViewById(view, id);
            if (silentMode == null) break missingView;
            id = R.id.announce_vibrate_switch;
            Switch vibrationMode = (Switch) ViewBindings.findChildViewById(view, id);
            if (vibrationMode == null) break missingView;
            id = R.id.ic_back;
            ImageView closeImage = (ImageView) ViewBindings.findChildViewById(view, id);
            if (closeImage == null) break missingView;
            // Views like this one are only checked for presence and are not kept.
            id = R.id.ic_lower_ringtone;
            if ((ImageView) ViewBindings.findChildViewById(view, id) == null) break missingView;
            id = R.id.ic_mode_silent;
            if ((ImageView) ViewBindings.findChildViewById(view, id) == null) break missingView;
            id = R.id.ic_mode_vibrate;
            if ((ImageView) ViewBindings.findChildViewById(view, id) == null) break missingView;
            id = R.id.ic_shake;
            if ((ImageView) ViewBindings.findChildViewById(view, id) == null) break missingView;
            id = R.id.img_keys;
            if ((ImageView) ViewBindings.findChildViewById(view, id) == null) break missingView;
            id = R.id.img_megaphone;
            if ((ImageView) ViewBindings.findChildViewById(view, id) == null) break missingView;
            id = R.id.img_music;
            if ((ImageView) ViewBindings.findChildViewById(view, id) == null) break missingView;
            id = R.id.layout_speech;
            CardView announcementCard = (CardView) ViewBindings.findChildViewById(view, id);
            if (announcementCard == null) break missingView;
            id = R.id.layout_more_settings;
            LinearLayout extraLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (extraLayout == null) break missingView;
            // The local names do not follow the ids: layout_privacy is held as callLayout,
            // layout_rate as smsLayout, and layout_share below as speechLayout. The listener
            // indices at the end of onCreate follow these fields.
            id = R.id.layout_privacy;
            LinearLayout callLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (callLayout == null) break missingView;
            id = R.id.layout_rate;
            LinearLayout smsLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (smsLayout == null) break missingView;
            id = R.id.layout_ringtone;
            if ((LinearLayout) ViewBindings.findChildViewById(view, id) == null) break missingView;
            id = R.id.layout_share;
            LinearLayout speechLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (speechLayout == null) break missingView;
            id = R.id.layout_silent;
            if ((LinearLayout) ViewBindings.findChildViewById(view, id) == null) break missingView;
            id = R.id.layout_volume;
            CardView volumeCard = (CardView) ViewBindings.findChildViewById(view, id);
            if (volumeCard == null) break missingView;
            id = R.id.rl_toolbar;
            if ((RelativeLayout) ViewBindings.findChildViewById(view, id) == null) break missingView;
            id = R.id.shake_switch;
            Switch shake = (Switch) ViewBindings.findChildViewById(view, id);
            if (shake == null) break missingView;
            id = R.id.tvHeader;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) break missingView;
            id = R.id.tvRingtoneLower;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) break missingView;
            id = R.id.tvSpeakSilent;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) break missingView;
            id = R.id.tvSpeakVibrate;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) break missingView;
            id = R.id.tvStatus;
            TextView silentStatus = (TextView) ViewBindings.findChildViewById(view, id);
            if (silentStatus == null) break missingView;
            id = R.id.tvVolumeCard;
            TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
            if (titleText == null) break missingView;
            id = R.id.tvVolumeKeys;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) break missingView;
            id = R.id.tvWarning;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
            if (subtitleText == null) break missingView;
            id = R.id.tvWarningInfo;
            TextView infoText = (TextView) ViewBindings.findChildViewById(view, id);
            if (infoText == null) break missingView;
            id = R.id.tv_usage_hint;
            TextView hintText = (TextView) ViewBindings.findChildViewById(view, id);
            if (hintText == null) break missingView;
            id = R.id.volume_keys_switch;
            Switch volumeKeys = (Switch) ViewBindings.findChildViewById(view, id);
            if (volumeKeys == null) break missingView;

            LinearLayout root = (LinearLayout) view;
            // Only the views held in locals go into the binding; the presence-only views are not
            // stored.
            this.binding = new SettingsBinding(root, lowerRingtone, silentMode, vibrationMode, closeImage,
                    announcementCard, extraLayout, callLayout, smsLayout,
                    speechLayout, volumeCard, shake, silentStatus, titleText, subtitleText,
                    infoText, hintText, volumeKeys);
            setContentView(root);
            // Must come before the listeners and setChecked calls below, because onCheckedChanged
            // writes through prefs.
            prefs = getSharedPreferences("SpeakCallerName", Context.MODE_PRIVATE);

            MyApplication.setupActivity(this);
            AnalyticsLogger.logEvent(MyApplication.instance, "setting_view");
            this.silentModeSwitch = this.binding.silentModeSwitch;
            this.vibrationModeSwitch = this.binding.vibrationModeSwitch;
            this.volumeKeysSwitch = this.binding.volumeKeysSwitch;
            this.lowerRingtoneSwitch = this.binding.lowerRingtoneSwitch;
            this.shakeSwitch = this.binding.shakeSwitch;
            this.statusText = this.binding.statusText;

            // SettingsClickListener indices: 0 goes to the layout_rate row, 1 to layout_privacy, 2
            // to layout_share, and 3 to the back icon.
            this.binding.smsLayout.setOnClickListener(new SettingsClickListener(this, 0));
            this.binding.callLayout.setOnClickListener(new SettingsClickListener(this, 1));
            this.binding.speechLayout.setOnClickListener(new SettingsClickListener(this, 2));
            this.binding.announcementCard.setOnClickListener(this);
            this.binding.volumeCard.setOnClickListener(this);
            this.binding.closeImage.setOnClickListener(new SettingsClickListener(this, 3));

            // The layout_more_settings row uses DialogActionListener with index 9.
            this.binding.extraLayout.setOnClickListener(new DialogActionListener(this, 9));
            String string = getResources().getString(R.string.see_privacy_policy);
            SpannableString spannableString = new SpannableString(string);
            spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
            // Listeners are attached before the saved states are restored. Each setChecked below
            // that changes a switch runs onCheckedChanged, which rewrites the same pref, logs its
            // event and, for silent or vibrate, applies the ringer mode or opens the policy-access
            // screen.
            this.silentModeSwitch.setOnCheckedChangeListener(this);
            this.vibrationModeSwitch.setOnCheckedChangeListener(this);
            this.volumeKeysSwitch.setOnCheckedChangeListener(this);
            this.lowerRingtoneSwitch.setOnCheckedChangeListener(this);
            this.shakeSwitch.setOnCheckedChangeListener(this);
            // Defaults when a key is absent: silent and vibrate start off, while volume keys,
            // lower ringtone and shake start on.
            this.silentModeSwitch.setChecked(this.prefs.getBoolean("AnnouncewhileSilentMode", false));
            this.vibrationModeSwitch.setChecked(this.prefs.getBoolean("AnnouncewhileVibrationMode", false));
            this.volumeKeysSwitch.setChecked(this.prefs.getBoolean("volumeUpDown", true));
            this.lowerRingtoneSwitch.setChecked(this.prefs.getBoolean("allowVolumeLower", true));
            this.shakeSwitch.setChecked(this.prefs.getBoolean("shake_device", true));
            AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            return;
        }
        // Reached only when a lookup above broke out of the labelled block; id still names the
        // missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // appResumeEnabled is set to true on every resume of this screen.
        AppOpenManager.getInstance().appResumeEnabled = true;
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        String string = Settings.Secure.getString(getContentResolver(), "enabled_notification_listeners");
        if (string != null && string.contains(new ComponentName(this, NotificationService.class).flattenToString())) {
            return;
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // A fixed 0 is stored under "myKEY" each time state is saved.
        bundle.putInt("myKEY", 0);
    }

    /**
     * Runs the superclass back handling; this class does not override onBackPressed, so this is
     * the inherited behaviour reached through the static helper.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
