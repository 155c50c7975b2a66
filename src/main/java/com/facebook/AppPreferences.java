package com.facebook;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;

/**
 * The app's preferences holder: one preferences file for the remote ad flags and the app state;
 * also keeps the back-ad counter.
 */
public final class AppPreferences {
    public final SharedPreferences prefs;

    public AppPreferences(Context context) {
        // The application context keeps no activity alive. Every instance reads and writes the
        // same "app_prefs" file.
        this.prefs = context.getApplicationContext().getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    /**
     * A new holder is created on each call, but the platform hands every one the same
     * SharedPreferences object.
     */
    public static AppPreferences get(Context context) {
        return new AppPreferences(context);
    }

    /**
     * Saves the ad counter.
     */
    public final void saveAdLoadCounter(int count) {
        // apply saves in the background, and a read right afterwards already sees the new count in
        // memory.
        prefs.edit().putInt("ad_load_counter", count).apply();
    }

    /**
     * Stores a remote config value as the string the screens read (default "1").
     */
    public final void d(String key, FirebaseRemoteConfigValue value) {
        prefs.edit().putString(key, value.asString()).apply();
    }
}
