// Stand-in for Firebase Analytics: writes each event, user property and collection switch to Logcat.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";
    private static FirebaseAnalytics instance;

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

    /** Turns analytics collection on or off. */
    public void setAnalyticsCollectionEnabled(boolean enabled) {
        // No state is kept, so events are still logged after disabling.
        Log.i(TAG, "collection enabled " + enabled);
    }

    /** Sets the user property name to value. */
    public void setUserProperty(String name, String value) {
        Log.i(TAG, "user property " + name + "=" + value);
    }
}
