// Stand-in for the Adjust SDK: writes each tracked event and ad revenue to Logcat.
package com.adjust.sdk;

import android.util.Log;

public final class Adjust {
    private static final String TAG = "Adjust";

    private Adjust() {
    }

    /**
     * Only logs here; the Adjust SDK sends the event.
     */
    public static void trackEvent(AdjustEvent event) {
        Log.i(TAG, "event " + event.eventToken + " revenue " + event.revenue + " " + event.currency
                + " order " + event.orderId);
    }

    public static void trackAdRevenue(AdjustAdRevenue adRevenue) {
        Log.i(TAG, "ad revenue " + adRevenue.source + " " + adRevenue.revenue + " " + adRevenue.currency
                + " network " + adRevenue.adRevenueNetwork);
    }
}
