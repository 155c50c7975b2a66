package util;

import android.content.Context;

import app.jalrinia.SdkHelper;

/**
 * Whether an incoming call may be announced: the call switch ("call", on by default) and the
 * battery above the saved threshold.
 */
public final class CallPermissionChecker {

    public static boolean canAnnounce(Context context) {
        // A missing "call" key counts as on; the battery check runs only when the switch is on.
        return context.getSharedPreferences("SpeakCallerName", Context.MODE_PRIVATE).getBoolean("call", true)
                && SdkHelper.isBatteryAboveThreshold(context);
    }
}
