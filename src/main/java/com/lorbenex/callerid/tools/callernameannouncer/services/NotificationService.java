/*
 * Watches posted notifications from messaging apps and turns each one that has ticker text into a
 * spoken SMS announcement. For a package whose name contains "messaging" or "mms", it checks the
 * stored switches for text announcements, announcing during calls, the ringer mode and
 * SdkHelper.isBatteryAboveThreshold. It then splits the ticker text at its first colon into sender
 * and body. The result goes into the static fields of MessageServices, which is then started to
 * speak it. The parse state lives in instance fields that persist between notifications and is
 * cleared after each announcement path.
 */
package com.lorbenex.callerid.tools.callernameannouncer.services;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Build;
import android.provider.Telephony;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.util.Log;

import com.lorbenex.callerid.tools.callernameannouncer.R;
import com.google.android.gms.internal.ads.Api26Calls;

import storage.PrefsHelper;

import app.jalrinia.SdkHelper;

public class NotificationService extends NotificationListenerService {

    public String tickerText;

    /**
     * Built up one character at a time from the ticker text. They are empty before each parse and
     * cleared afterwards.
     */
    public String senderName = "", messageText = "";

    /**
     * colonSeen switches the parse from sender to body at the first colon, and unknownSender is
     * set by a "+" or "0" in the sender part. Both are boxed and start false from the constructor.
     */
    public Boolean colonSeen, unknownSender;
    public SharedPreferences prefs;
    /**
     * Set to this on each posted notification and used as the Context for prefs and for starting
     * MessageServices.
     */
    public NotificationService listenerService;

    public NotificationService() {
        colonSeen = false;
        unknownSender = false;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d("lolo", "onCreate: ");
        prefs = getSharedPreferences("SpeakCallerName", Context.MODE_PRIVATE);
        prefs.getString("Specific_name_4_unknown_sms", getString(R.string.sms_default_unknown_name));
        prefs.getBoolean("Announce_unknow_pref_switch_sms", true);

        prefs.getString("Before_announcment_pref_sms", getString(R.string.sms_text_before_default));
        prefs.getString("After_announcment_pref_sms", getString(R.string.and_the_message_is));

        prefs.getString("Specific_name_4_unknown_sms", "an unknown ");
        prefs.getBoolean("Announce_unknow_pref_switch_sms", true);
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        listenerService = this;
        // Passes the one fixed package name in any letter case, or any package whose name contains
        // "messaging" or "mms" exactly as written.
        if (sbn.getPackageName().equalsIgnoreCase("com.samsung.android.messaging") || sbn.getPackageName().contains("messaging") || sbn.getPackageName().contains("mms")) {
            Log.d("lolo", "onNotificationPosted: ");
            PrefsHelper sharedHelper = PrefsHelper.instance;
            String packageName = sbn.getPackageName();
            sharedHelper.getBoolean(packageName, false, getApplicationContext());
            // Unset switches default to true, so announcements are on until turned off.
            boolean fromPhone = sharedHelper.getBoolean(getString(com.lorbenex.callerid.tools.callernameannouncer.R.string.enable_text_announcement), true, getApplicationContext());
            boolean fromPhoneCall = sharedHelper.getBoolean(getString(com.lorbenex.callerid.tools.callernameannouncer.R.string.enable_text_announcement_during_call), true, getApplicationContext());
            sharedHelper.getBoolean(getString(com.lorbenex.callerid.tools.callernameannouncer.R.string.enable_text_announcement_in_silent_mode), true, getApplicationContext());
            Telephony.Sms.getDefaultSmsPackage(getApplicationContext());
            if (packageName.equalsIgnoreCase(this.getPackageName())) {
                Log.d("lolo", "getPackageName: ");
            } else {
                boolean mayAnnounce = true;
                // Each notification brings its own text; one without ticker text has nothing to read.
                tickerText = sbn.getNotification().tickerText != null ? sbn.getNotification().tickerText.toString() : null;
                // The during-call switch holds messages back only while a call rings or is in progress.
                if (tickerText != null && fromPhone && (fromPhoneCall || ((AudioManager) getSystemService(Context.AUDIO_SERVICE)).getMode() == AudioManager.MODE_NORMAL)) {
                    Context context = getApplicationContext();
                    AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                    // Silent and vibrate modes need their own switch on (default off), and normal
                    // mode needs its switch (default on). Any other ringer mode leaves mayAnnounce
                    // true.
                    switch (audio.getRingerMode()) {
                        case AudioManager.RINGER_MODE_SILENT:
                            mayAnnounce = sharedHelper.getBoolean(context.getString(R.string.speak_in_silent_mode), false, context);
                            break;
                        case AudioManager.RINGER_MODE_VIBRATE:
                            mayAnnounce = sharedHelper.getBoolean(context.getString(R.string.speak_in_vibrate_mode), false, context);
                            break;
                        case AudioManager.RINGER_MODE_NORMAL:
                            mayAnnounce = sharedHelper.getBoolean(context.getString(R.string.speak_in_normal_mode), true, context);
                            break;
                    }
                    if (mayAnnounce) {
                        mayAnnounce = SdkHelper.isBatteryAboveThreshold(getApplicationContext());
                    }
                    if (mayAnnounce) {
                        Log.d("lolo", "onTicker: " + tickerText);
                        // Example: "Ann: hi" gives senderName "Ann" and messageText ": hi",
                        // because colonSeen is set before the colon itself is sorted. A "+" or "0"
                        // anywhere before the colon, as in "+1555: hi", later makes the sender
                        // "Unknown".
                        for (int i = 0; i <= tickerText.length(); i++) {
                            try {
                                String str = String.valueOf(tickerText.charAt(i));
                                if (str.equalsIgnoreCase(":"))
                                    colonSeen = true;
                                if (colonSeen) {
                                    messageText = messageText + str;
                                } else {
                                    senderName = senderName + str;
                                    if (str.equalsIgnoreCase("+") || str.equalsIgnoreCase("0"))
                                        unknownSender = true;
                                }
                            } catch (Exception ex) {
                            }
                        }
                        // MessageServices matches this exact word and speaks its own
                        // unknown-sender text instead of the number.
                        if (unknownSender) {
                            senderName = "Unknown";
                        }
                        // When the flag stored under this key is true (default false), nothing is
                        // started, but the parse state below is still cleared.
                        boolean inputValue = sharedHelper.getBoolean(getResources().getString(R.string.incomingcallisplayingandcallreceiverservicenotrunning), false, listenerService);
                        if (!inputValue) {
                            // Written before the start so MessageServices reads them in speakSms.
                            // A later notification overwrites them.
                            MessageServices.callerName = senderName;
                            MessageServices.messageBody = messageText;
                            try {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    Api26Calls.startForegroundService(this, new Intent(listenerService, MessageServices.class));
                                } else {
                                    listenerService.startService(new Intent(listenerService, MessageServices.class));
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                        // Without this reset, the next notification's text would be appended to
                        // this one's and the flags would stay set.
                        unknownSender = colonSeen = false;
                        senderName = "";
                        messageText = "";
                    }
                }
            }
        }
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {

        Log.i("Msg", "Notification Removed");
    }
}
