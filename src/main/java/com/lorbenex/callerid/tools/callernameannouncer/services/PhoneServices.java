/*
 * Announces an incoming caller by speech and can turn the ring volume down while it speaks.
 * onCreate goes foreground on API 26 and up, builds the TextToSpeech engine, loads the delay,
 * repeat count and before/after phrases from prefs, and hooks a ShakeDetector to the
 * accelerometer. When the engine reports success, onInit sets the stored locale, rate and pitch,
 * then runs speakRunnable once. speakCaller resolves the name through lookupContactName on API 29
 * and up, or PhoneReceiver on older versions, and speaks it with QUEUE_FLUSH. A completed
 * utterance or a shake calls stopSelf, and onDestroy shuts the engine, drops pending speakRunnable
 * posts from handler and starts a CleanupThread.
 */
package com.lorbenex.callerid.tools.callernameannouncer.services;

import app.dispatch.ServiceRunnable;

import androidx.core.app.NotificationCompat;

import compat.ColorCompat;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.provider.ContactsContract;
import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;
import android.util.Log;

import com.lorbenex.callerid.tools.callernameannouncer.R;
import com.lorbenex.callerid.tools.callernameannouncer.receiver.PhoneReceiver;
import com.lorbenex.callerid.tools.callernameannouncer.ui.ActHome;
import com.google.android.gms.internal.ads.Api26Calls;
import com.google.android.gms.internal.ads.Api29Calls;

import java.util.HashMap;
import java.util.Locale;

import listener.ShakeListener;

import helper.CleanupThread;
import helper.ShakeDetector;
import helper.UtteranceListener;

import call.CallInfo;

public class PhoneServices extends Service implements TextToSpeech.OnInitListener, TextToSpeech.OnUtteranceCompletedListener, ShakeListener {

    public TextToSpeech tts;
    public SharedPreferences prefs;

    public final Handler handler = new Handler();
    /**
     * Run once directly from onInit after a successful language set. onDestroy also removes it
     * from handler.
     */
    public final ServiceRunnable speakRunnable = new ServiceRunnable(this, 20);
    /**
     * Loaded in onCreate: repeatCount from "RepeatSpeakCount" (default 4) and delayMillis from
     * "DelayInMilliSeconds" (default 2000 ms).
     */
    public int repeatCount;
    /**
     * Starts at 1, and speakCaller adds one per call, so after the first announcement it is 2.
     */
    public int speakCount = 1;
    public int delayMillis;
    public String beforeText;
    public String afterText;
    /**
     * soundOff and allowVolumeLower are reread from prefs on each speakCaller. lowerVolume is set
     * true in onCreate and chooses between lowering and restoring in lowerRingtoneVolume.
     */
    public boolean soundOff, allowVolumeLower, lowerVolume;
    public PhoneServices self;
    public ShakeDetector shakeDetector;
    /**
     * -1 means no ring volume has been saved yet. lowerRingtoneVolume saves the first reading and
     * restoreRingtoneVolume writes it back.
     */
    public int originalRingVolume = -1;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after its process is killed, and
        // onCreate then runs again with a fresh engine.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        // Removing pending speakRunnable posts keeps them from running after the engine has been
        // shut down.
        handler.removeCallbacks(speakRunnable);
        new CleanupThread(this, 0).start();
        super.onDestroy();
    }

    @Override
    public void onUtteranceCompleted(String utteranceId) {
        // Any completed utterance ends the service, whatever its ID, and onDestroy then releases
        // the engine.
        stopSelf();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onShake() {
        Log.d("YourService", "Shake detected!");

        // This method is called when a shake is detected.
        boolean enableShake = prefs.getBoolean("shake_device", true);
        // With "shake_device" on (the default), a shake only calls stopSelf. Engine shutdown and
        // cleanup follow in onDestroy.
        if (enableShake) {
            Log.d("YourService", "Stopping service due to shake.");
            stopSelf();
        }
    }

    // Method to lower ringtone volume
    public void lowerRingtoneVolume() {
        try {
            AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
            // Saved at the first lowering only, for restoreRingtoneVolume; a repeat finds the ring
            // already lowered.
            if (originalRingVolume < 0) {
                originalRingVolume = audioManager.getStreamVolume(AudioManager.STREAM_RING);
            }
            int musicVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

            Log.d("Volumer", "Original Ringtone Volume: " + originalRingVolume);
            Log.d("Volumer", "Music Volume: " + musicVolume);

            if (lowerVolume) {
                // Example: a saved ring volume of 7 gives (int)(7 × 0.3) = 2. A volume of 3 gives
                // 0, which Math.max raises to 1, so this branch never mutes the ring.
                int targetVolume = Math.max(1, (int) (originalRingVolume * 0.3));
                Log.d("Volumer", "Lowering Ringtone Volume to: " + targetVolume);
                // Flag 0 changes the volume without showing the volume UI.
                audioManager.setStreamVolume(AudioManager.STREAM_RING, targetVolume, 0);
            } else {
                // With lowerVolume false, the saved volume is written back, as
                // restoreRingtoneVolume does.
                audioManager.setStreamVolume(AudioManager.STREAM_RING, originalRingVolume, 0);
            }
            int adjustedVolume = audioManager.getStreamVolume(AudioManager.STREAM_RING);

            Log.d("Volumer", "Adjusted Ringtone Volume: " + adjustedVolume);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    // Method to restore ringtone volume
    public void restoreRingtoneVolume() {
        try {
            AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
            // Writes back the volume saved by lowerRingtoneVolume, and any exception is ignored.
            audioManager.setStreamVolume(AudioManager.STREAM_RING, originalRingVolume, 0);
        } catch (Exception ignored) {
        }
    }

    public void speakCaller() {
        try {
            // Counted before anything else in the try, so every call increments it, even one that
            // later fails.
            speakCount = speakCount + 1;
            String speakMSG;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // On API 29 and up only the number is available and is resolved to a contact name
                // ("unknown" when none matches); older versions get the name from PhoneReceiver.
                speakMSG = lookupContactName(CallInfo.incomingNumber, this);
            } else {
                speakMSG = PhoneReceiver.lastCallerName;
            }
            HashMap<String, String> map = new HashMap<>();
            // The fixed ID "utteranceID" does not matter here, because onUtteranceCompleted in
            // this class ignores the ID.
            map.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "utteranceID");
            // Both switches are reread on each call, so changes apply to the next announcement.
            // The ring is lowered only when allowVolumeLower is on (the default) and soundOff is
            // off (the default).
            soundOff = prefs.getBoolean("sound_off", false);
            allowVolumeLower = prefs.getBoolean("allowVolumeLower", true);

            // A null name throws here, and the catch below prints it, so nothing is spoken.
            if (!speakMSG.equalsIgnoreCase("Unknown")) {
                if (!allowVolumeLower) {
                    Log.d("Volumer", "False");
                } else {
                    if (!soundOff) {
                        lowerRingtoneVolume();
                    }
                }

                tts.setSpeechRate(prefs.getFloat("rate", 1));
                tts.setPitch(prefs.getFloat("pitch", 1));
                // Example: the defaults "Excuse me " and "is calling you" with name "Ann" give
                // "Excuse me  Ann is calling you", with the double space coming from the trailing
                // space. QUEUE_FLUSH drops anything still queued.
                tts.speak(beforeText + " " + speakMSG + " " + afterText, TextToSpeech.QUEUE_FLUSH, map);

            } else {
                // The unknown-caller string replaces the name, and the text then follows the same
                // volume and speak steps.
                speakMSG = getResources().getString(R.string.unknown_caller_name) + " ";
                if (!allowVolumeLower) {
                    Log.d("Volumer", "False");
                } else {
                    if (!soundOff) {
                        lowerRingtoneVolume();
                    }
                }

                tts.setSpeechRate(prefs.getFloat("rate", 1));
                tts.setPitch(prefs.getFloat("pitch", 1));
                tts.speak(beforeText + " " + speakMSG + " " + afterText, TextToSpeech.QUEUE_FLUSH, map);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns the display name of the first contact matching the number through PhoneLookup. It
     * returns lower-case "unknown" when no contact matches, the query throws, or the cursor is
     * null.
     */
    public static String lookupContactName(String phoneNumber, PhoneServices context) {
        String contactName = "unknown";
        Log.e("DDD", "G Call Service " + phoneNumber);
        // Without the permission this only logs. The query still runs, and an exception there is
        // caught and leaves "unknown".
        if (ColorCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            Log.e("BBB", "PERMISSION not GRANTED");
        }
        Cursor cursor = null;
        // Uri.encode escapes characters such as "+", so the whole number becomes one path segment
        // of the filter URI.
        Uri lookupUri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber));
        if (lookupUri != null) {
            try {
                Log.e("DDD", "TRY");
                cursor = context
                        .getContentResolver()
                        .query(lookupUri, new String[]{ContactsContract.Data._ID, ContactsContract.PhoneLookup.DISPLAY_NAME},
                                null, null,
                                null);
            } catch (Exception e) {
                Log.e("DDD", "CatCh");
                e.printStackTrace();
            }
        }
        if (cursor != null) {
            try {
                // With several matches, only the first row is read.
                if (cursor.getCount() > 0) {
                    cursor.moveToNext();
                    contactName = cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));
                }
            } catch (Throwable e) {
                cursor.close();
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return contactName;
    }

    @Override
    public void onCreate() {
        self = this;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                Intent notIntent = new Intent(this, ActHome.class);
                String CHANNEL_ONE_ID = getApplicationContext().getPackageName();
                Api26Calls.o();
                String CHANNEL_ONE_NAME = getResources().getString(R.string.app_name);

                // Both services use the package name as the channel ID and notification ID 3 for
                // startForeground.
                NotificationChannel notificationChannel = Api26Calls.highImportanceChannel(CHANNEL_ONE_ID, CHANNEL_ONE_NAME);
                Api26Calls.enableLights(notificationChannel);
                Api26Calls.setLockscreenPublic(notificationChannel);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    Api29Calls.disallowBubbles(notificationChannel);
                }

                ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE))
                        .createNotificationChannel(notificationChannel);

                NotificationCompat.Builder ChannelOne = new NotificationCompat.Builder(this, CHANNEL_ONE_ID);

                ChannelOne.setSmallIcon(R.mipmap.ic_launcher);
                ChannelOne.setContentTitle(getResources().getString(R.string.app_name));
                ChannelOne.setContentText("Call service is running...");
                ChannelOne.setContentIntent(TaskStackBuilder.create(getApplicationContext()).addNextIntent(notIntent).getPendingIntent(0, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_NO_CREATE));
                startForeground(3, ChannelOne.build());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        tts = new TextToSpeech(this, this);

        // Set true here, so lowerRingtoneVolume takes its lowering branch.
        lowerVolume = true;

        prefs = getSharedPreferences("SpeakCallerName", Context.MODE_PRIVATE);

        delayMillis = prefs.getInt("DelayInMilliSeconds", 2000);
        repeatCount = prefs.getInt("RepeatSpeakCount", 4);

        beforeText = prefs.getString("Before_announcment_pref", "Excuse me ");
        afterText = prefs.getString("After_announcment_pref", "is calling you");

        // Initialize ShakeDetector and register listener
        shakeDetector = new ShakeDetector(this);
        SensorManager sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // The accelerometer is looked up only when the detector has no sensor yet. On a device
        // without one, sensor stays null and no listener is registered.
        if (shakeDetector.sensor == null) {
            Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            shakeDetector.sensor = accelerometer;
            if (accelerometer != null) {
                // SENSOR_DELAY_FASTEST delivers readings as fast as the hardware allows.
                sensorManager.registerListener(shakeDetector, accelerometer, SensorManager.SENSOR_DELAY_FASTEST);
            }
            if (shakeDetector.sensor == null) {
                Log.e("YourService", "Shake sensor not available!");
            }
        }
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            // Language comes from "key1" (default "en") and country from "key2" (default "US"), so
            // the defaults make en_US.
            String localeString = prefs.getString("key1", "en");
            String countryString = prefs.getString("key2", "US");

            Locale loc = new Locale(localeString, countryString);
            Log.d("TTS->", "Trying to set language: " + loc);

            int result = tts.setLanguage(loc);

            // On missing data or an unsupported locale, the installer opens and nothing is spoken.
            // The service keeps running until it is stopped.
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS->", "Language not supported or missing data: " + loc);
                Intent installIntent = new Intent();
                installIntent.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
                installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(installIntent);
            } else {
                // Check if the actual engine fell back
                Voice currentVoice = tts.getVoice();
                // Only the language part is compared, so an en_GB voice in place of en_US counts
                // as confirmed.
                if (currentVoice != null && !currentVoice.getLocale().getLanguage().equalsIgnoreCase(localeString)) {
                    Log.w("TTS->", "WARNING: Fallback voice used -> " + currentVoice.getLocale());
                } else if (currentVoice != null) {
                    Log.d("TTS->", "Voice confirmed -> " + currentVoice.getLocale() + " (" + currentVoice.getName() + ")");
                }

                for (Voice v : tts.getVoices()) {
                    Log.d("TTS->", "Available Voice: " + v.getName() + ", Locale: " + v.getLocale());
                }

                tts.setSpeechRate(prefs.getFloat("rate", 1));
                tts.setPitch(prefs.getFloat("pitch", 1));
                // The listener is set before speakRunnable runs, so progress of the first
                // utterance reaches it.
                tts.setOnUtteranceProgressListener(new UtteranceListener(this, 1));
                speakRunnable.run();
            }

        } else {
            // On failure nothing is spoken and the service is left running.
            Log.e("TTS->", "TTS init failed");
        }
    }
}
