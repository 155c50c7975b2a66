/*
 * Tests reading a messaging notification aloud. NotificationService sees a posted notification and
 * may start MessageServices; post builds that service and reports its engine ready. Tests then
 * check the spoken text, the ongoing notification 111, and what stops the reading. One listener
 * serves the whole test, so posts pile up as active notifications and the newest is handed to it.
 * The gates tested are package, ticker text, ringer-mode switches, battery threshold and the
 * in-call switch; setUp sets the battery to 80 percent.
 */
package com.lorbenex.callerid.tools.callernameannouncer.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.speech.tts.TextToSpeech;

import com.lorbenex.callerid.tools.callernameannouncer.R;
import com.lorbenex.callerid.tools.callernameannouncer.ui.ActStopSpeakingSms;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.util.ReflectionHelpers;

import java.util.Locale;

/** J19 and J20: a messaging app's notification is read aloud; tapping notification 111 stops it. */
@RunWith(RobolectricTestRunner.class)
public class MessageAnnouncerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("SpeakCallerName", Context.MODE_PRIVATE);
    private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    private final AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
    /**
     * Created on the first post and kept for the rest of the test, so its shadow holds every
     * notification added so far.
     */
    private NotificationService listener;

    @Before
    public void setUp() {
        // 80 percent, above the threshold the battery test sets later.
        battery(80);
        // The engine speaks English (UK): "eng" alone is available as a language.
        ShadowTextToSpeech.addLanguageAvailability(new Locale("en", "GB"));
    }

    private void battery(int level) {
        // Sticky, so any later registration for battery changes receives this intent; only the
        // level extra is set.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level));
    }

    /** A notification of package pkg reaches the listener; returns the reader it started, engine ready, or null. */
    private MessageServices post(String pkg, String ticker) {
        if (listener == null) {
            listener = Robolectric.buildService(NotificationService.class).create().get();
        }
        Notification message = new Notification.Builder(app, "chat").setSmallIcon(android.R.drawable.sym_action_chat)
                .setTicker(ticker).build();
        // Every post uses id 7; the newest entry is taken from the end of the active list.
        shadowOf(listener).addActiveNotification(pkg, 7, message);
        StatusBarNotification[] posted = listener.getActiveNotifications();
        // Calls the callback directly, as the system would when a notification arrives.
        listener.onNotificationPosted(posted[posted.length - 1]);
        Intent started = shadowOf(app).getNextStartedService();
        if (started == null) {
            return null;
        }
        // Flags 0 and start id 1, then the engine is reported ready so the reading begins.
        MessageServices service = Robolectric.buildService(MessageServices.class, started).create().startCommand(0, 1).get();
        shadowOf(service.tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return service;
    }

    @Test
    public void messageIsReadAloudUnderNotification111UntilDone() {
        // smsContent on adds the message body to what is spoken.
        prefs.edit().putBoolean("smsContent", true).putString("before_sms_announcment_pref", "New text from")
                .putString("after_sms_announcment_pref", "saying").putFloat("rate", 0.75f).commit();

        MessageServices service = post("com.google.android.apps.messaging", "Ann: see you at 5");

        // The ticker is split at its colon. The sender part follows the before-text, then the
        // after-text, then the rest with its colon: "New text from" + " Ann" + " saying" + " : see
        // you at 5".
        assertEquals("New text from Ann saying : see you at 5", shadowOf(service.tts).getLastSpokenText());
        // 0.75f stored as an int scaled by 100 gives 75.
        assertEquals(75, ((Bundle) ReflectionHelpers.getField(service.tts, "mParams")).getInt(TextToSpeech.Engine.KEY_PARAM_RATE));
        Notification shown = shadowOf(notifications).getNotification(111);
        assertEquals("Reading a message aloud", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Tap to stop", shown.extras.getString(Notification.EXTRA_TEXT));

        // Idling lets the end of the utterance be handled; notification 111 is cancelled and the
        // service stops itself.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(notifications).getNotification(111));
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void aNotificationWithoutTickerTextIsNotRead() {
        // A post with no ticker starts nothing, both before and after a post that does.
        assertNull(post("com.google.android.apps.messaging", null));
        assertNotNull(post("com.google.android.apps.messaging", "Ann: hi"));
        assertNull(post("com.google.android.apps.messaging", null));
    }

    @Test
    public void aLanguageTheEngineHasOnlyWithoutCountryIsStillRead() {
        // Only plain French is available, with no country. The reading still happens, in the
        // default phrase without a body, since smsContent is unset, and the app also asks to
        // install engine data.
        ShadowTextToSpeech.addLanguageAvailability(new Locale("fr"));
        prefs.edit().putString("key1", "fr").commit();
        assertEquals("A text message from Ann", shadowOf(post("com.google.android.apps.messaging", "Ann: hi").tts).getLastSpokenText());
        assertEquals(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA, shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void theDuringCallSwitchHoldsMessagesBackOnlyDuringACall() {
        // The key is a string resource; false holds messages back only while the phone is in a
        // call.
        prefs.edit().putBoolean(app.getString(R.string.enable_text_announcement_during_call), false).commit();
        assertNotNull(post("com.google.android.apps.messaging", "Ann: hi"));
        audio.setMode(AudioManager.MODE_IN_CALL);
        assertNull(post("com.google.android.apps.messaging", "Ann: hi"));
    }

    @Test
    public void tappingNotification111StopsTheReading() throws Exception {
        // A second messaging package passes the package filter too.
        post("com.samsung.android.messaging", "Ann: hi");

        // Sends the notification's pending intent the way a tap would; it starts
        // ActStopSpeakingSms.
        shadowOf(notifications).getNotification(111).contentIntent.send();
        Intent tapped = shadowOf(app).getNextStartedActivity();
        assertEquals(ActStopSpeakingSms.class.getName(), tapped.getComponent().getClassName());
        Activity stop = Robolectric.buildActivity(ActStopSpeakingSms.class, tapped).setup().get();

        // Building the stop screen stops MessageServices, and the screen finishes straight away.
        assertEquals(MessageServices.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertTrue(stop.isFinishing());
    }

    @Test
    public void senderWithANumberIsSpokenAsUnknownSender() {
        // A sender that is a phone number is spoken as an unknown sender.
        assertEquals("A text message from an unknown sender", shadowOf(post("com.android.mms", "+15551234: hi").tts).getLastSpokenText());
    }

    @Test
    public void onlyMessagingAppsInAllowedRingerModesAboveTheBatteryThresholdAreRead() {
        // Not in the accepted set of messaging packages, so nothing starts.
        assertNull(post("com.whatsapp", "Ann: hi"));

        audio.setRingerMode(AudioManager.RINGER_MODE_SILENT);
        assertNull(post("com.google.android.apps.messaging", "Ann: hi"));
        prefs.edit().putBoolean("AnnouncewhileSilentMode", true).commit();
        assertNotNull(post("com.google.android.apps.messaging", "Ann: hi"));
        audio.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
        assertNull(post("com.google.android.apps.messaging", "Ann: hi"));
        prefs.edit().putBoolean("AnnouncewhileVibrationMode", true).commit();
        assertNotNull(post("com.google.android.apps.messaging", "Ann: hi"));

        // With the threshold at 30 and the battery at 25, nothing is read.
        prefs.edit().putInt("battry_precent_pref", 30).commit();
        battery(25);
        assertNull(post("com.google.android.apps.messaging", "Ann: hi"));
    }

    @Test
    public void volumeKeysStopTheReadingOnlyWhenVolumeUpDownIsOn() {
        // The same steps run with the switch off, then on; the engine is expected to stop only in
        // the second pass.
        for (boolean volumeUpDown : new boolean[]{false, true}) {
            prefs.edit().putBoolean("volumeUpDown", volumeUpDown).commit();
            MessageServices service = post("com.google.android.apps.messaging", "Ann: hi");
            audio.setStreamVolume(AudioManager.STREAM_MUSIC, audio.getStreamVolume(AudioManager.STREAM_MUSIC) + 1, 0);
            // Notifies observers of that settings URI directly, so a content observer on it runs
            // during the following idle.
            app.getContentResolver().notifyChange(Settings.System.getUriFor("volume_music_speaker"), null);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(volumeUpDown, shadowOf(service.tts).isStopped());
        }
    }
}
