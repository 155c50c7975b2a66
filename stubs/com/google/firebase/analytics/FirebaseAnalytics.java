// Stand-in for Firebase Analytics: writes each event, user property and collection switch to Logcat.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";
    private static FirebaseAnalytics instance;

    /** The measurement recorder the consent flow drives directly. */
    public final Recorder a = new Recorder();

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /** logEvent with the parameters first, as the app calls it. */
    public void logEvent(Bundle params, String name) {
        Log.i(TAG, "event " + name + " " + params);
    }

    /** Obfuscated name of logEvent(Bundle, String). */
    public void a(Bundle params, String name) {
        logEvent(params, name);
    }

    public static final class Recorder {
        /** Turns analytics collection on or off. */
        public void zzL(boolean enabled) {
            Log.i(TAG, "collection enabled " + enabled);
        }

        /** Sets the user property name to value. */
        public void zzO(String origin, String name, Object value, boolean fromApp) {
            Log.i(TAG, "user property " + name + "=" + value);
        }
    }
}
