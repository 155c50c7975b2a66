package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import com.lorbenex.callerid.tools.callernameannouncer.MyApplication;

/**
 * Shared analytics call of the app: logs an event with no parameters.
 */
public final class AnalyticsLogger {

    public static void logEvent(MyApplication app, String name) {
        // An empty Bundle is passed, never null, so the event carries no parameters.
        app.logEvent(new Bundle(), name);
    }

    /**
     * Called only right before its caller throws; does nothing itself.
     */
    public static void o(Object value) {
    }
}
