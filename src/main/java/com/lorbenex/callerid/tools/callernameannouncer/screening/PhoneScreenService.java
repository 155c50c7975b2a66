/*
 * Screens incoming calls on API 29 and above without blocking them: each call it answers gets a
 * response that allows it, keeps it in the call log and posts its notification. Before responding
 * it stores the decoded caller number in CallInfo. Then, depending on ringer mode and the announce
 * settings in the SpeakCallerName preferences, it writes sound_off and starts the PhoneServices
 * announcement service unless that service is already running.
 */
package com.lorbenex.callerid.tools.callernameannouncer.screening;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.telecom.Call;
import android.telecom.CallScreeningService;
import android.util.Log;

import com.lorbenex.callerid.tools.callernameannouncer.R;
import com.lorbenex.callerid.tools.callernameannouncer.services.PhoneServices;
import com.google.android.gms.internal.ads.Api26Calls;
import com.google.android.gms.internal.ads.Api29Calls;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Iterator;
import java.util.List;

import call.CallInfo;
import storage.PrefsHelper;

public class PhoneScreenService extends CallScreeningService {
    public AudioManager audioManager;
    public List runningServices;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;

    /**
     * Finds the service among running services by class name, the package name plus
     * '.services.PhoneServices'; a failed query counts as not running. Only when the service is
     * not running does it start it, in the foreground on API 26 and above, and record call_status
     * as true.
     */
    public final void startAnnouncementService(Context context) {
        boolean running = false;
        try {
            String name = context.getPackageName().toString() + ".services.PhoneServices";
            this.runningServices = ((ActivityManager) context.getSystemService("activity")).getRunningServices(Integer.MAX_VALUE);
            Iterator it = this.runningServices.iterator();
            while (true) {
                if (it.hasNext()) {
                    if (name.equals(((ActivityManager.RunningServiceInfo) it.next()).service.getClassName())) {
                        running = true;
                        break;
                    }
                } else {
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!running) {
            if (Build.VERSION.SDK_INT >= 26) {
                Api26Calls.startForegroundService(context, new Intent(context, PhoneServices.class));
            } else {
                try {
                    context.startService(new Intent(context, PhoneServices.class));
                } catch (IllegalArgumentException ignored) {

                }
            }
            PrefsHelper.instance.saveStatus(context.getResources().getString(R.string.call_status), Boolean.TRUE, context);
        }
    }

    @Override
    public final void onScreenCall(Call.Details details) {
        // All conditions must hold: a handle whose text is not the literal 'null', API 29 or
        // later, direction 0 (Call.Details.DIRECTION_INCOMING) and non-null extras. The API check
        // comes before getCallDirection, which was added in API 29.
        if (details.getHandle() != null && !details.getHandle().toString().equals("null") && Build.VERSION.SDK_INT >= 29 && details.getCallDirection() == 0 && details.getExtras() != null) {
            try {
                // Each flag is set so the call proceeds as usual: not disallowed, not rejected,
                // logged and notified.
                CallResponse.Builder builder = new CallResponse.Builder();
                builder.setDisallowCall(false);
                builder.setRejectCall(false);
                Api29Calls.doNotSilence(builder);
                builder.setSkipCallLog(false);
                builder.setSkipNotification(false);
                Uri handle = details.getHandle();
                // The 'tel:' prefix is dropped and the rest is URL-decoded, so 'tel:%2B15550100'
                // becomes '+15550100'.
                CallInfo.incomingNumber = URLDecoder.decode(handle.toString().replace("tel:", ""), "UTF-8");
                Log.d("lolo", "onScreenCall: " + handle.toString());
                Log.d("lolo", "onScreenCall: " + CallInfo.incomingNumber);
                Log.d("lolo", "onScreenCallByName: ");
                this.audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                this.prefs = getSharedPreferences("SpeakCallerName", 0);
                // 0 silent, 1 vibrate, 2 normal
                int ringerMode = this.audioManager.getRingerMode();
                // In silent and vibrate modes the service starts only when the matching announce
                // setting is on, with sound_off committed as true first; the call is answered
                // either way.
                if (ringerMode == 0) {
                    SharedPreferences sharedPreferences = this.prefs;
                    if (sharedPreferences.getBoolean("AnnouncewhileSilentMode", false)) {
                        SharedPreferences speakPrefs = getSharedPreferences("SpeakCallerName", 0);
                        this.prefsEditor = speakPrefs.edit();
                        this.prefsEditor.putBoolean("sound_off", true);
                        this.prefsEditor.commit();
                        startAnnouncementService(this);
                    }
                    // respondToCall follows the start request, so the service is requested before
                    // the system is told to let the call through.
                    respondToCall(details, builder.build());
                } else if (ringerMode == 1) {
                    if (this.prefs.getBoolean("AnnouncewhileVibrationMode", false)) {
                        SharedPreferences speakPrefs = getSharedPreferences("SpeakCallerName", 0);
                        this.prefsEditor = speakPrefs.edit();
                        this.prefsEditor.putBoolean("sound_off", true);
                        this.prefsEditor.commit();
                        startAnnouncementService(this);
                    }
                    respondToCall(details, builder.build());
                } else {
                    // Normal mode always commits sound_off as false and requests the service; a
                    // ringer value outside 0 to 2 only answers the call.
                    if (ringerMode == 2) {
                        SharedPreferences speakPrefs = getSharedPreferences("SpeakCallerName", 0);
                        this.prefsEditor = speakPrefs.edit();
                        this.prefsEditor.putBoolean("sound_off", false);
                        this.prefsEditor.commit();
                        startAnnouncementService(this);
                    }
                    respondToCall(details, builder.build());
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } else {
            // Any other call is let through at once, without waiting for the screening timeout.
            respondToCall(details, new CallResponse.Builder().build());
        }
    }
}
