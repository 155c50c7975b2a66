/*
 * Announces an incoming text message by speech and shows a tap-to-stop notification while it
 * talks. The sender and body arrive through the static callerName and messageBody fields, which
 * NotificationService fills before starting this service. onCreate goes foreground, loads prefs
 * and the before/after phrases, then builds the TextToSpeech engine. The engine later calls
 * onInit, which sets the language and calls speakSms; speakSms queues the speech and then posts
 * the notification. The service stops itself in onUtteranceCompleted, when the language is
 * rejected, or in onShake with shake_device on, and onDestroy releases the engine and the volume
 * observer.
 */
package com.lorbenex.callerid.tools.callernameannouncer.services;

import androidx.core.app.NotificationCompat;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;

import com.lorbenex.callerid.tools.callernameannouncer.R;
import com.lorbenex.callerid.tools.callernameannouncer.ui.ActHome;
import com.lorbenex.callerid.tools.callernameannouncer.ui.ActStopSpeakingSms;
import com.google.android.gms.internal.ads.Api26Calls;
import com.google.android.gms.internal.ads.Api29Calls;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import listener.ShakeListener;

import helper.UtteranceListener;
import helper.VolumeObserver;

public class MessageServices extends Service implements TextToSpeech.OnInitListener, TextToSpeech.OnUtteranceCompletedListener, ShakeListener {
    /**
     * Static so that values NotificationService writes before starting the service are seen by the
     * instance the system creates. Each announcement reads whatever was written last.
     */
    public static String callerName = "", messageBody = "";
    public TextToSpeech tts;
    /**
     * Shared with onShake and onUtteranceCompleted, which cancel the status notification through
     * it.
     */
    public static NotificationManager notificationManager;
    public SharedPreferences prefs;
    /**
     * The same number serves as the notification ID, as the utterance ID (the string "111") that
     * onUtteranceCompleted matches, and as the PendingIntent request code.
     */
    public final int notificationId = 111;
    /**
     * Spoken before the sender and between sender and body. onCreate loads them with a string
     * resource and "and the message is" as defaults.
     */
    public String beforeSmsText, afterSmsText;

    public MessageServices() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Started only, never bound.
        return null;
    }

    /**
     * Built in onCreate with this service as its listener, so it can call onShake. It is
     * registered on Settings.System and unregistered in onDestroy.
     */
    public VolumeObserver volumeObserver;

    /**
     * Stops speech and removes the status notification; the NullPointerException catch covers a
     * shake that arrives before onCreate has set prefs.
     */
    @Override
    public void onShake() {
        try {
            boolean enableShake = prefs.getBoolean("shake_device", true);
            if (enableShake) {
                if (tts != null) {
                    tts.stop();
                    tts.shutdown();
                }
                // notificationManager is only assigned in showSmsNotification; before the first
                // announcement there is no notification to cancel.
                if (notificationManager != null) {
                    notificationManager.cancel(notificationId);
                }
                stopSelf();
            }
        } catch (NullPointerException ex) {
        }
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            try {
                tts.setOnUtteranceProgressListener(new UtteranceListener(this, 0));
                Locale loc;
                // Only a language is read, with default "eng" and no country. PhoneServices reads
                // the same key with default "en" and adds a country.
                String lang = prefs.getString("key1", "eng");
                loc = new Locale(lang);
                // Any result other than LANG_AVAILABLE opens the engine's voice-data installer,
                // listing the stored language under checkVoiceDataFor. setLanguage still runs
                // right after, without waiting for the install.
                if (tts.isLanguageAvailable(loc) != TextToSpeech.LANG_AVAILABLE) {
                    Intent installIntent = new Intent();
                    installIntent.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
                    // A service starts an activity only in a new task.
                    installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ArrayList<String> langList = new ArrayList<>();
                    langList.add(prefs.getString("key1", "eng"));
                    installIntent.putStringArrayListExtra("checkVoiceDataFor", langList);
                    startActivity(installIntent);
                }
                int val = tts.setLanguage(loc);
                // Speaks only when the engine accepted the locale; otherwise no utterance
                // completes, so the service stops here.
                if (val != TextToSpeech.LANG_MISSING_DATA && val != TextToSpeech.LANG_NOT_SUPPORTED) {
                    speakSms();
                } else {
                    stopSelf();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public void speakSms() {
        try {
            // Both speak calls pass this ID, so onUtteranceCompleted cancels the notification for
            // the announcement.
            HashMap<String, String> map = new HashMap<>();
            map.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "" + notificationId);

            // With "sms" on (the default), only the sender is read. With "smsContent" also on
            // (default off), the second speak uses QUEUE_FLUSH, so it replaces the sender-only
            // utterance with sender and body together.
            boolean isSpeak = prefs.getBoolean("sms", true);
            if (isSpeak) {
                String speakMSG = callerName;
                // Matches the literal "Unknown" that NotificationService sets for senders with "+"
                // or "0", replacing it with the unknown_sms_sender text.
                if (speakMSG.equalsIgnoreCase("Unknown")) {
                    speakMSG = getResources().getString(R.string.unknown_sms_sender);
                    tts.setSpeechRate(prefs.getFloat("rate", 1));
                    tts.setPitch(prefs.getFloat("pitch", 1));
                    tts.speak(beforeSmsText + " " + speakMSG.replace("-", " ").toString(), TextToSpeech.QUEUE_FLUSH, map);
                } else {
                    tts.setSpeechRate(prefs.getFloat("rate", 1));
                    tts.setPitch(prefs.getFloat("pitch", 1));
                    // Hyphens become spaces, so callerName "Ann-Marie" is spoken as beforeSmsText
                    // + " Ann Marie".
                    tts.speak(beforeSmsText + " " + speakMSG.replace("-", " ").toString(), TextToSpeech.QUEUE_FLUSH, map);
                }
            }

            boolean isMsgSpeak = prefs.getBoolean("smsContent", false);
            if (isMsgSpeak) {
                String speakMSG = callerName;
                String msgbody = messageBody;
                if (speakMSG.equalsIgnoreCase("Unknown")) {
                    speakMSG = getResources().getString(R.string.unknown_sms_sender);
                    tts.setSpeechRate(prefs.getFloat("rate", 1));
                    tts.setPitch(prefs.getFloat("pitch", 1));
                    // Example: callerName "Ann", afterSmsText "and the message is" and messageBody
                    // ": hi" give beforeSmsText + " Ann and the message is : hi". The body keeps
                    // the colon NotificationService split on.
                    tts.speak(beforeSmsText + " " + speakMSG.replace("-", " ").toString() + " " + afterSmsText + " " + msgbody, TextToSpeech.QUEUE_FLUSH, map);
                } else {
                    tts.setSpeechRate(prefs.getFloat("rate", 1));
                    tts.setPitch(prefs.getFloat("pitch", 1));
                    tts.speak(beforeSmsText + " " + speakMSG.replace("-", " ").toString() + " " + afterSmsText + " " + msgbody, TextToSpeech.QUEUE_FLUSH, map);
                }
            }
            // Posted once the speech is queued, so the tap-to-stop notification shows while it
            // plays. An exception above skips it.
            showSmsNotification();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void showSmsNotification() {
        Notification notification;
        // Posted on the channel that startForegroundNotification creates; without a channel it
        // would not be shown from API 26 on.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, getApplicationContext().getPackageName());
        mBuilder.setSmallIcon(R.mipmap.ic_launcher);
        mBuilder.setContentTitle(getString(R.string.sms_running));
        mBuilder.setContentText(getString(R.string.tap_to_stop));
        mBuilder.setAutoCancel(true);
        // Tapping opens ActStopSpeakingSms with its declared parent stack behind it, and
        // auto-cancel removes the notification.
        Intent resultIntent = new Intent(this, ActStopSpeakingSms.class);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addParentStack(ActStopSpeakingSms.class);
        stackBuilder.addNextIntent(resultIntent);
        // Request code 111 with FLAG_UPDATE_CURRENT reuses one PendingIntent across announcements.
        // From API 31 a mutability flag such as FLAG_IMMUTABLE must be given.
        PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(notificationId, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        mBuilder.setContentIntent(resultPendingIntent);
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notification = mBuilder.build();
        // FLAG_NO_CLEAR keeps it through clear-all. It leaves on tap, or through cancel in onShake
        // and onUtteranceCompleted.
        notification.flags |= Notification.FLAG_NO_CLEAR;
        notificationManager.notify(notificationId, notification);

    }

    /**
     * Does work only on API 26 and up. It creates the channel whose ID is the package name, the
     * one showSmsNotification posts to, and promotes the service with notification ID 3. Any
     * exception is printed and the service stays in the background.
     */
    public void startForegroundNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                Intent notIntent = new Intent(this, ActHome.class);
                String CHANNEL_ONE_ID = getApplicationContext().getPackageName();
                Api26Calls.o();
                String CHANNEL_ONE_NAME = getResources().getString(R.string.app_name);

                NotificationChannel notificationChannel = Api26Calls.defaultImportanceChannel(CHANNEL_ONE_ID, CHANNEL_ONE_NAME);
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
                ChannelOne.setContentText("Sms service running...");
                // FLAG_NO_CREATE returns an existing matching PendingIntent or null, so this
                // notification gets a tap action only if such an intent already exists.
                ChannelOne.setContentIntent(TaskStackBuilder.create(getApplicationContext()).addNextIntent(notIntent).getPendingIntent(0, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_NO_CREATE));
                startForeground(3, ChannelOne.build());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // onStartCommand calls this again on each start. Creating a channel with an existing ID
        // does not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundNotification();
        }

        // prefs has to be set before the engine is built, because onInit and speakSms read it.
        prefs = getSharedPreferences("SpeakCallerName", Context.MODE_PRIVATE);
        tts = new TextToSpeech(this, this);

        beforeSmsText = prefs.getString("before_sms_announcment_pref", getString(R.string.A_text_messge_from_));
        afterSmsText = prefs.getString("after_sms_announcment_pref", "and the message is");


        volumeObserver = new VolumeObserver(new Handler()); //create a new instance of VolumeObserver
        volumeObserver.listener = this; //pass a reference so that the class can call back
        volumeObserver.prefs = getSharedPreferences("SpeakCallerName", Context.MODE_PRIVATE);
        AudioManager audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE); //grab a system reference
        int currentVolume = audio.getStreamVolume(AudioManager.STREAM_MUSIC); //get the current volume

        volumeObserver.volume = currentVolume; //pass in the current volume

        // With notifyForDescendants true, the observer hears changes to any Settings.System entry,
        // not only volume ones.
        this.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, volumeObserver); //register the observer


    }

    @Override
    public void onDestroy() {
        // Releases the engine on every stop path: completed utterance, rejected language or shake.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        try {
            getContentResolver().unregisterContentObserver(volumeObserver);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after its process is killed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundNotification();
        }
        return START_STICKY;
    }

    @Override
    public void onUtteranceCompleted(String utteranceId) {
        // Only the announcement's ID cancels the notification, but any completed utterance stops
        // the service.
        if (utteranceId.equals("" + notificationId))
            notificationManager.cancel(notificationId);
        stopSelf();
    }
}
