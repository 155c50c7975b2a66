package helper;

import android.content.Context;
import android.hardware.SensorManager;

import com.lorbenex.callerid.tools.callernameannouncer.services.PhoneServices;

/**
 * Clean-up run when PhoneServices is destroyed (kind 0): unregisters the shake detector and puts
 * the ring volume back when the announcement lowered it.
 */
public final class CleanupThread extends Thread {
    public final Object target;
    public final int kind;

    public CleanupThread(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        // target must be a PhoneServices or the cast throws; kind is not read.
        PhoneServices service = (PhoneServices) target;
        if (service.shakeDetector != null) {
            ((SensorManager) service.getSystemService(Context.SENSOR_SERVICE)).unregisterListener(service.shakeDetector);
        }
        // speakCaller lowers the ring volume only under these two settings.
        if (service.allowVolumeLower && !service.soundOff) {
            service.restoreRingtoneVolume();
        }
    }
}
