package com.facebook;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;

/**
 * The app's preferences holder (app code, not the Facebook SDK): one preferences file for the
 * remote ad flags (a) and the app state (b); also keeps the back-ad counter.
 */
public final class b_2 {
    public final SharedPreferences a;

    public b_2(Context context) {
        this.a = context.getApplicationContext().getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    public static b_2 a(Context context) {
        return new b_2(context);
    }

    public static b_2 b(Context context) {
        return a(context);
    }

    /**
     * Saves the ad counter.
     */
    public final void c(int count) {
        a.edit().putInt("ad_load_counter", count).apply();
    }

    /**
     * Stores a remote config value as the string the screens read (default "1").
     */
    public final void d(String key, FirebaseRemoteConfigValue value) {
        a.edit().putString(key, value.asString()).apply();
    }
}
