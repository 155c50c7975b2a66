package storage;

import android.content.Context;

/**
 * Boolean flags kept in the "SpeakCallerName" preferences under string-resource keys: the call
 * status saved by the call announcer and the SMS announcement switches read by
 * NotificationService.
 */
public final class PrefsHelper {
    /**
     * One shared instance; the class keeps no state and opens the preferences again on each call.
     */
    public static final PrefsHelper instance = new PrefsHelper();

    public boolean getBoolean(String key, boolean defaultValue, Context context) {
        return context.getSharedPreferences("SpeakCallerName", Context.MODE_PRIVATE).getBoolean(key, defaultValue);
    }

    public void saveStatus(String key, Boolean value, Context context) {
        // value is a boxed Boolean; a null value throws when it is unboxed for putBoolean.
        context.getSharedPreferences("SpeakCallerName", Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }
}
