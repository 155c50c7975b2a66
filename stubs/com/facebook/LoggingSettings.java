// Stand-in for Facebook SDK internals: logging settings; logging is off here.
package com.facebook;

public final class LoggingSettings {
    public static boolean isLoggingEnabled() {
        return false;
    }
}
