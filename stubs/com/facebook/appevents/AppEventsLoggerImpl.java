// Stand-in for Facebook app events: writes each event and purchase to Logcat.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.math.BigDecimal;
import java.util.Currency;

public class AppEventsLoggerImpl {
    private static final String TAG = "AppEvents";

    public AppEventsLoggerImpl(Context context, String applicationId) {
    }

    /** logEvent with the parameters first, as the app calls it. */
    public void logEvent(Bundle parameters, String eventName) {
        // Writes to Logcat only; the real logger queues events for Facebook.
        Log.i(TAG, "event " + eventName + " " + parameters);
    }

    public void logPurchase(BigDecimal purchaseAmount, Currency currency, Bundle parameters,
            boolean isImplicitlyLogged, Object operationalData) {
        Log.i(TAG, "purchase " + purchaseAmount + " " + currency + " " + parameters);
    }
}
