/*
 * Tests the call announcement path. A screening service receives an incoming call, must allow it,
 * and may start PhoneServices. ring builds and starts that service and reports its text-to-speech
 * engine ready, which is when it speaks. Contacts is registered under the contacts authority, so
 * the announcer's lookup finds one named number and nothing else. Tests write settings into the
 * SpeakCallerName preferences and check the spoken text, engine rate and pitch, ring volume,
 * repeats and what stops the service.
 */
package com.lorbenex.callerid.tools.callernameannouncer.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.telecom.Call;
import android.telephony.TelephonyManager;

import com.lorbenex.callerid.tools.callernameannouncer.screening.PhoneScreenService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.CallDetailsBuilder;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Collections;
import java.util.Locale;

/** J18: a screened incoming call is announced by PhoneServices; the call's end stops it. */
@RunWith(RobolectricTestRunner.class)
public class CallAnnouncerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The preference file the announcer reads; each test writes its settings here before calling
     * ring.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("SpeakCallerName", Context.MODE_PRIVATE);
    /**
     * setUp sets the ring stream to 7, the level the volume assertions compare against.
     */
    private final AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);

    /** The phone's contacts: one number with a name. */
    public static class Contacts extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            // Lookup URIs end in the number, so the last path segment identifies the caller.
            if ("+15551234".equals(uri.getLastPathSegment())) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < row.length; i++) {
                    row[i] = projection[i].equals("display_name") ? "Ann Lee" : 1;
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void setUp() {
        Robolectric.buildContentProvider(Contacts.class).create("com.android.contacts");
        // Only these two locales are reported as available by the shadow engine.
        ShadowTextToSpeech.addLanguageAvailability(new Locale("en", "US"));
        ShadowTextToSpeech.addLanguageAvailability(new Locale("fr", "FR"));
        // Flag 0 changes the volume without showing any volume UI.
        audio.setStreamVolume(AudioManager.STREAM_RING, 7, 0);
    }

    /** The system screens an incoming call; returns the announcer it started, its engine ready, or null. */
    private PhoneServices ring(String number) {
        PhoneScreenService screening = Robolectric.buildService(PhoneScreenService.class).create().get();
        screening.onScreenCall(CallDetailsBuilder.newBuilder().setHandle(Uri.fromParts("tel", number, null))
                .setCallDirection(Call.Details.DIRECTION_INCOMING).setExtras(new Bundle()).build());
        // Every ring asserts that the call is allowed, whatever the settings, so announcing never
        // blocks a call.
        assertFalse(shadowOf(screening).getLastRespondToCallInput().get().getCallResponse().getDisallowCall());
        // null when the settings keep the announcer from starting, for example a silent ringer
        // with its switch off.
        Intent started = shadowOf(app).getNextStartedService();
        if (started == null) {
            return null;
        }
        PhoneServices service = Robolectric.buildService(PhoneServices.class, started).create().startCommand(0, 1).get();
        // The shadow engine never calls its init listener by itself; calling it with SUCCESS is
        // what lets the announcer speak.
        shadowOf(service.tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return service;
    }

    /**
     * Reads the engine's private parameter bundle by reflection. Rate and pitch are stored there
     * as ints scaled by 100, so a rate of 1.5f reads as 150.
     */
    private static int engineParam(TextToSpeech tts, String key) {
        return ((Bundle) ReflectionHelpers.getField(tts, "mParams")).getInt(key);
    }

    @Test
    public void incomingCallIsAnnouncedWithTheSavedVoiceAndTexts() {
        // commit writes synchronously, so the service built in ring reads these values.
        prefs.edit().putString("Before_announcment_pref", "Attention").putString("After_announcment_pref", "calls you")
                .putFloat("rate", 1.5f).putFloat("pitch", 2f).putString("key1", "fr").putString("key2", "FR").commit();

        PhoneServices service = ring("+15551234");

        ShadowTextToSpeech tts = shadowOf(service.tts);
        // The before-text, the contact's name and the after-text, joined by single spaces.
        assertEquals("Attention Ann Lee calls you", tts.getLastSpokenText());
        // key1 and key2 give the language and country of the voice.
        assertEquals(new Locale("fr", "FR"), tts.getCurrentLanguage());
        assertEquals(150, engineParam(service.tts, TextToSpeech.Engine.KEY_PARAM_RATE));
        assertEquals(200, engineParam(service.tts, TextToSpeech.Engine.KEY_PARAM_PITCH));
        // allowVolumeLower is on by default and the ringer is normal: the ring is lowered to 30%.
        assertEquals(2, audio.getStreamVolume(AudioManager.STREAM_RING));
        // Worked number for the ring check above: 30% of 7 is 2.1, which ends up as 2. The
        // call_status flag is set while a call is being announced.
        assertTrue(prefs.getBoolean("call_status", false));
    }

    @Test
    public void numberWithoutContactIsSpokenAsUnknownCaller() {
        // With no texts saved, the default phrases are used; the expected string must match
        // exactly, double spaces included.
        assertEquals("Excuse me  An unknown number  is calling you", shadowOf(ring("+19990000").tts).getLastSpokenText());
    }

    @Test
    public void announcementRepeatsAfterTheSavedDelayUpToTheSavedCount() throws InterruptedException {
        // A count of 2 means two utterances in total, 3000 ms apart.
        prefs.edit().putInt("RepeatSpeakCount", 2).putInt("DelayInMilliSeconds", 3000).commit();
        PhoneServices service = ring("+15551234");
        ShadowTextToSpeech tts = shadowOf(service.tts);

        // At 2900 ms only the first utterance exists; at 3100 ms the second has been spoken. Ten
        // seconds later there is still no third, and the service has stopped itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertEquals(1, tts.getSpokenTextList().size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(2, tts.getSpokenTextList().size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(2, tts.getSpokenTextList().size());
        assertTrue(shadowOf(service).isStoppedBySelf());

        // The ring lowered for the first announcement is put back to its level before the call.
        service.onDestroy();
        // The ring level can come back after onDestroy returns, so this waits in real time for up
        // to 200 × 10 ms, two seconds.
        for (int wait = 0; wait < 200 && audio.getStreamVolume(AudioManager.STREAM_RING) != 7; wait++) {
            Thread.sleep(10);
        }
        assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_RING));
    }

    @Test
    public void silentAndVibrateRingersNeedTheirSwitches() {
        // A silent ringer starts nothing until AnnouncewhileSilentMode is on.
        audio.setRingerMode(AudioManager.RINGER_MODE_SILENT);
        assertNull(ring("+15551234"));
        prefs.edit().putBoolean("AnnouncewhileSilentMode", true).commit();
        assertEquals("Excuse me  Ann Lee is calling you", shadowOf(ring("+15551234").tts).getLastSpokenText());
        // sound_off: a silent ring is not lowered.
        assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_RING));

        // Vibrate has its own switch: the silent switch alone does not let it through.
        audio.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
        assertNull(ring("+15551234"));
        prefs.edit().putBoolean("AnnouncewhileVibrationMode", true).commit();
        assertNotNull(ring("+15551234"));
    }

    @Test
    public void ringIsLeftAloneWhenVolumeLoweringIsOff() {
        // With lowering off, the ring stays at the level set in setUp.
        prefs.edit().putBoolean("allowVolumeLower", false).commit();
        ring("+15551234");
        assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_RING));
    }

    @Test
    public void callEndedOrAnsweredStopsTheAnnouncer() {
        // Makes the activity manager report PhoneServices as running. Both status flags start
        // true, so the test can see the phone-state broadcasts clear them.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, PhoneServices.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));
        prefs.edit().putBoolean("call_status", true).putBoolean("CALL_STATUS", true).commit();

        // Answered (off-hook) and ended (idle) each stop the service; getNextStoppedService takes
        // exactly one stop for each state.
        for (String state : new String[]{TelephonyManager.EXTRA_STATE_OFFHOOK, TelephonyManager.EXTRA_STATE_IDLE}) {
            app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra("state", state));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(PhoneServices.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        }
        assertFalse(prefs.getBoolean("CALL_STATUS", true));
        assertFalse(prefs.getBoolean("call_status", true));
    }

    @Test
    public void shakeStopsTheAnnouncerOnlyWhenShakeDeviceIsOn() {
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // The accelerometer is added to the shadow sensor manager so the announcer can register
        // its shake listener on it.
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        // 30 on each axis gives a magnitude of about 52 (the square root of 2700), far above the
        // 9.8 of gravity alone.
        float[] jolt = {30f, 30f, 30f};
        prefs.edit().putBoolean("shake_device", false).commit();
        PhoneServices kept = ring("+15551234");
        // The shake listener is registered even with shake_device off; the jolt then leaves the
        // service running.
        assertTrue(shadowOf(sensors).hasListener(kept.shakeDetector, accelerometer));
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, jolt).build());
        assertFalse(shadowOf(kept).isStoppedBySelf());

        prefs.edit().putBoolean("shake_device", true).commit();
        PhoneServices service = ring("+15551234");
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, jolt).build());
        // With the switch on, the same jolt makes the service stop itself.
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
