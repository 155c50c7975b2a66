/*
 * Links one volume seek bar to one audio stream of the activity's AudioManager, treating progress
 * as a percentage. A user drag sets the stream volume scaled to maxVolume. Every change, whether
 * from the user or from code, updates the optional label. Starting a drag logs the configured
 * analytics event.
 */
package app.click;

import android.os.Bundle;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lorbenex.callerid.tools.callernameannouncer.MyApplication;
import com.lorbenex.callerid.tools.callernameannouncer.ui.ActVolumeControl;

public final class VolumeSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final ActVolumeControl activity;
    public final String eventName;
    /**
     * The largest index the stream accepts; the percentage is scaled onto 0..maxVolume.
     */
    public final int maxVolume;
    public final int streamType;
    /**
     * Optional; when it is null, only the volume changes.
     */
    public final TextView valueView;

    public VolumeSeekBarListener(ActVolumeControl showTarget, int maxVolume, int streamType, TextView valueView, String eventName) {
        this.activity = showTarget;
        this.maxVolume = maxVolume;
        this.streamType = streamType;
        this.valueView = valueView;
        this.eventName = eventName;
    }


    // android.widget.SeekBar$OnSeekBarChangeListener implementation
    @Override
    public final void onProgressChanged(SeekBar seekBar, int seekBarValue, boolean fromUser) {
        int tempStreamVol;

        tempStreamVol = 0;
        // Only user moves change the stream, so setting the bar's progress from code to show the
        // current volume does not write it back.
        if (fromUser) {
            // Integer maths with the multiply done first: maxVolume 15 at progress 50 gives 750 /
            // 100 = 7, rounded down.
            int vol = this.maxVolume * seekBarValue / 100;
            ActVolumeControl showTarget = this.activity;

            android.media.AudioManager mAudioMgr = showTarget.audioManager;
            // Flags 0 means no volume panel or sound comes with the change.
            mAudioMgr.setStreamVolume(this.streamType, vol, tempStreamVol);
        }

        TextView txt_Volume_Value = this.valueView;
        if (txt_Volume_Value != null) {

            StringBuilder sbTemp = new StringBuilder();
            String str1 = sbTemp.append(seekBarValue).append("%").toString();
            txt_Volume_Value.setText(str1);
        }
    }

    /**
     * Fires once when a drag starts, not on every progress step, so one event is logged per
     * gesture.
     */
    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        Bundle bundle = new Bundle();
        String str1 = this.eventName;
        MyApplication.instance.logEvent(bundle, str1);
    }

    /**
     * Nothing is needed when a drag ends, because the volume was already applied on every progress
     * change.
     */
    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {


    }
}
