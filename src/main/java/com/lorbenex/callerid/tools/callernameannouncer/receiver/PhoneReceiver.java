/*
 * Reacts to phone-state broadcasts by starting or stopping the PhoneServices announcement service
 * and recording call status in the SpeakCallerName preferences and through PrefsHelper. On API 29
 * and above it only stops the service when a call goes idle or off-hook. On older versions a
 * ringing call also triggers a contact lookup for the caller's name, kept in the static
 * lastCallerName, and the service starts if the ringer mode and the matching announce setting
 * allow it. isCallServiceRunning guards both start and stop, so each is skipped when the service
 * is already in the wanted state.
 */
package com.lorbenex.callerid.tools.callernameannouncer.receiver;

import com.lorbenex.callerid.tools.callernameannouncer.R;
import compat.ColorCompat;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.lorbenex.callerid.tools.callernameannouncer.services.PhoneServices;
import com.google.android.gms.internal.ads.Api26Calls;

import java.util.Iterator;
import java.util.List;

import storage.PrefsHelper;
import util.CallPermissionChecker;

public class PhoneReceiver extends BroadcastReceiver {
    /**
     * Written only below API 29: set to the contact name or 'Unknown' on ringing, and to an empty
     * string for an unrecognised state.
     */
    public static String lastCallerName;
    public AudioManager audioManager;
    public Context context;
    public String callState;
    public List runningServices;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;

    /**
     * Any exception from the service query is printed and swallowed, so the method returns false,
     * and a failed check leads callers to try a start rather than a stop.
     */
    public final boolean isCallServiceRunning(Context ctx) {
        try {
            // A match is made by class name, built from the package name plus
            // ".services.PhoneServices", the service started elsewhere in this file.
            String name = ctx.getPackageName().toString() + ".services.PhoneServices";
            this.runningServices = ((ActivityManager) ctx.getSystemService("activity")).getRunningServices(Integer.MAX_VALUE);
            for (Iterator iterator = this.runningServices.iterator(); iterator.hasNext();) {
                ActivityManager.RunningServiceInfo next = (ActivityManager.RunningServiceInfo) iterator.next();
                if (name.equals(next.service.getClassName())) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * commit writes synchronously, so the flag is stored before onReceive continues.
     */
    public final void saveCallStatus(Context ctx, boolean status) {
        SharedPreferences sharedPreferences = ctx.getSharedPreferences("SpeakCallerName", 0);
        this.prefsEditor = sharedPreferences.edit();
        this.prefsEditor.putBoolean("CALL_STATUS", status);
        this.prefsEditor.commit();
    }


    /**
     * On API 26 and above the service is started as a foreground service. Start failures are
     * printed, and call_status is written as true after the try block whenever the service was not
     * found running.
     */
    public final void startCallServices(Context ctx) {
        if (!isCallServiceRunning(ctx)) {
            try {
                if (Build.VERSION.SDK_INT >= 26) {
                    Api26Calls.startForegroundService(ctx, new Intent(ctx, PhoneServices.class));
                } else {
                    ctx.startService(new Intent(ctx, PhoneServices.class));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            PrefsHelper.instance.saveStatus(ctx.getResources().getString(R.string.call_status), Boolean.TRUE, ctx);
        }
    }

    /**
     * Does nothing when the service is not found running, so repeated idle broadcasts make no
     * further stop calls.
     */
    public final void stopCallServices(Context ctx) {
        if (isCallServiceRunning(ctx)) {
            try {
                ctx.stopService(new Intent(ctx, PhoneServices.class));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onReceive(Context ctx, Intent intent) {
        Log.e("BBB", "onReceive");
        // ctx and its SpeakCallerName preferences are kept in fields because the ringer-mode
        // checks below read them.
        this.context = ctx;
        this.prefs = this.context.getSharedPreferences("SpeakCallerName", 0);
        // API 29 and above: a ringing state only logs here; only idle and off-hook act.
        if (Build.VERSION.SDK_INT >= 29) {
            this.callState = intent.getExtras().getString("state");
            if (this.callState.equals(TelephonyManager.EXTRA_STATE_IDLE)) {
                Log.e("BBB", "onReceive IF");
                stopCallServices(this.context);
                saveCallStatus(ctx, false);
                // Only idle also resets call_status through PrefsHelper; off-hook leaves it as it
                // was.
                PrefsHelper.instance.saveStatus(ctx.getResources().getString(R.string.call_status), Boolean.FALSE, ctx);
            } else if (this.callState.equals(TelephonyManager.EXTRA_STATE_OFFHOOK)) {
                Log.e("BBB", "onReceive else if");
                stopCallServices(this.context);
                saveCallStatus(ctx, false);
            } else {
                Log.e("BBB", "onReceive else");
            }
        } else {
            String noCaller = "";
            try {
                // 'state' and 'incoming_number' are the TelephonyManager extra keys carried by the
                // phone-state broadcast.
                this.callState = intent.getExtras().getString("state");
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.e("BBB", "" + intent.getExtras().getString("incoming_number"));
            String incomingNumber = intent.getExtras().getString("incoming_number");
            if (this.callState.equals(TelephonyManager.EXTRA_STATE_RINGING)) {
                Log.e("BBB", "new BatteryManager()");
                this.audioManager = (AudioManager) ctx.getSystemService("audio");
                if (ctx.getSharedPreferences("SpeakCallerName", 0).getBoolean("CALL_STATUS", false)) {
                    Log.e("BBB", "new BatteryManager() if");
                    saveCallStatus(ctx, true);
                }
                Log.e("BBB", "new BatteryManager()");
                // Announcing needs CallPermissionChecker.canAnnounce to pass; otherwise a ringing
                // call changes nothing else.
                if (CallPermissionChecker.canAnnounce(ctx)) {
                    Log.e("BBB", "IF");
                    String callerName = "Unknown";
                    try {
                        Log.e("BBB", "TRY");
                        if (ColorCompat.checkSelfPermission(this.context, "android.permission.READ_CONTACTS") != 0) {
                            Log.e("BBB", "PERMISSION not GRANTED");
                        }
                        // PhoneLookup matches the URL-encoded number against contacts and returns
                        // display_name. The first row is used when several match, and any
                        // exception, such as a denied contacts permission, leaves callerName as
                        // 'Unknown'.
                        Cursor query = this.context.getContentResolver().query(Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(incomingNumber)), new String[]{"display_name"}, (String) null, (String[]) null, (String) null);
                        if (query.getCount() > 0) {
                            query.moveToFirst();
                            Log.e("BBB", "" + query.getString(query.getColumnIndex("display_name")));
                            callerName = query.getString(query.getColumnIndex("display_name"));
                        }
                        query.close();
                    } catch (Exception unused) {
                        Log.e("BBB", "catch");
                    }
                    lastCallerName = callerName;
                    // 0 silent, 1 vibrate, 2 normal
                    int ringerMode = this.audioManager.getRingerMode();
                    // Silent mode needs AnnouncewhileSilentMode and vibrate mode needs
                    // AnnouncewhileVibrationMode, each defaulting to false, before falling through
                    // to the start below. Normal mode always starts, and any other value returns
                    // without starting.
                    if (ringerMode != 0) {
                        if (ringerMode == 1) {
                            SharedPreferences sharedPreferences = this.prefs;
                            if (!sharedPreferences.getBoolean("AnnouncewhileVibrationMode", false)) {
                                return;
                            }
                        } else if (ringerMode == 2) {
                            SharedPreferences speakPrefs = ctx.getSharedPreferences("SpeakCallerName", 0);
                            this.prefsEditor = speakPrefs.edit();
                            this.prefsEditor.putBoolean("sound_off", false);
                            this.prefsEditor.commit();
                            // In normal mode sound_off is written false and the service is
                            // started; the sound_off=true start below is for silent and vibrate.
                            startCallServices(this.context);
                            return;
                        } else {
                            return;
                        }
                    } else {
                        SharedPreferences sharedPreferences = this.prefs;
                        if (!sharedPreferences.getBoolean("AnnouncewhileSilentMode", false)) {
                            return;
                        }
                    }
                    // Reached only from silent or vibrate mode with its setting on; sound_off is
                    // committed as true before the start, so it is already stored when the service
                    // begins.
                    SharedPreferences speakPrefs = ctx.getSharedPreferences("SpeakCallerName", 0);
                    this.prefsEditor = speakPrefs.edit();
                    this.prefsEditor.putBoolean("sound_off", true);
                    this.prefsEditor.commit();
                    startCallServices(this.context);
                }
            } else if (this.callState.equals(TelephonyManager.EXTRA_STATE_IDLE)) {
                stopCallServices(this.context);
                saveCallStatus(ctx, false);
                PrefsHelper.instance.saveStatus(ctx.getResources().getString(R.string.call_status), Boolean.FALSE, ctx);
            } else if (this.callState.equals(TelephonyManager.EXTRA_STATE_OFFHOOK)) {
                stopCallServices(this.context);
                saveCallStatus(ctx, false);
            } else {
                lastCallerName = noCaller;
                stopCallServices(this.context);
            }
        }
    }
}
