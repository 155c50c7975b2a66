/*
 * Reacts to any settings change by comparing the music-stream volume with the last value seen, and
 * only an actual change goes further. Then, if volumeUpDown is on (it defaults to true), it halts
 * speech, cancels the notification and stops MessageServices. listener and prefs must be set
 * before the first callback.
 */
package helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;

import com.lorbenex.callerid.tools.callernameannouncer.services.MessageServices;

/**
 * Watches the system settings while MessageServices speaks: a change of the media volume (the
 * volume keys) stops the speech when "volumeUpDown" is on.
 */
public final class VolumeObserver extends ContentObserver {
    public MessageServices listener;
    public SharedPreferences prefs;
    /**
     * Last music volume seen; it starts at 0, so the first callback with a nonzero volume counts
     * as a change.
     */
    public int volume;

    public VolumeObserver(Handler handler) {
        super(handler);
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        AudioManager audio = (AudioManager) listener.getSystemService(Context.AUDIO_SERVICE);
        int currentVolume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        // Changes to other settings also trigger the callback; this check filters them out.
        if (currentVolume == volume) {
            return;
        }
        volume = currentVolume;
        if (prefs.getBoolean("volumeUpDown", true)) {
            if (listener.tts != null) {
                listener.tts.stop();
            }
            if (MessageServices.notificationManager != null) {
                MessageServices.notificationManager.cancel(listener.notificationId);
            }
            listener.stopSelf();
        }
    }
}
