package helper;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import listener.ShakeListener;

/**
 * Accelerometer listener: a jolt of more than 2.7 g (at most one every 500 ms) is reported to the
 * listener as a shake. sensor is the accelerometer it was registered for.
 */
public final class ShakeDetector implements SensorEventListener {
    private static final float SHAKE_THRESHOLD_GRAVITY = 2.7f;
    private static final int SHAKE_SLOP_TIME_MS = 500;

    public final ShakeListener listener;
    public Sensor sensor;
    private long lastShakeTime;

    public ShakeDetector(ShakeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Readings are in m/s²; dividing by Earth's gravity gives g, so a device at rest measures
        // about 1.
        float gX = event.values[0] / SensorManager.GRAVITY_EARTH;
        float gY = event.values[1] / SensorManager.GRAVITY_EARTH;
        float gZ = event.values[2] / SensorManager.GRAVITY_EARTH;
        double gForce = Math.sqrt(gX * gX + gY * gY + gZ * gZ);
        // For example, a reading of (0, 0, 29.4) gives about 3.0 g, which counts; a resting 1 g
        // does not.
        if (gForce > SHAKE_THRESHOLD_GRAVITY) {
            long now = System.currentTimeMillis();
            // lastShakeTime starts at 0, so the first shake always passes; later ones within 500
            // ms are dropped.
            if (lastShakeTime + SHAKE_SLOP_TIME_MS > now) {
                return;
            }
            lastShakeTime = now;
            listener.onShake();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
