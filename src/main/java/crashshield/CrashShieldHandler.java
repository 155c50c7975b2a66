package crashshield;

import android.util.Log;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Keeps the objects (or classes) whose code threw, so later calls into them are skipped.
 */
public final class CrashShieldHandler {
    /**
     * Weak keys let a disabled object still be garbage collected. The set is not synchronized.
     */
    private static final Set<Object> crashingObjects = Collections.newSetFromMap(new WeakHashMap<>());

    public static boolean isObjectCrashing(Object object) {
        return crashingObjects.contains(object);
    }

    public static void handleThrowable(Object object, Throwable throwable) {
        // Membership uses equals and hashCode, so an equal object counts as crashing too.
        crashingObjects.add(object);
        Log.e("CrashShieldHandler", "disabled " + object, throwable);
    }
}
