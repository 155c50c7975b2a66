// Stand-in for Facebook SDK internals: the SDK logger.
package com.facebook.internal;

import com.facebook.LoggingBehavior;

public final class Logger {
    /**
     * Drops every message; the SDK's Logger writes enabled behaviors to Logcat.
     */
    public static void log(LoggingBehavior behavior, String tag, String format, Object... args) {
    }
}
