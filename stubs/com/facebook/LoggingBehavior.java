// Stand-in for the Facebook SDK: logging behaviors.
package com.facebook;

public enum LoggingBehavior {
    /**
     * Only one value here; the real enum has many.
     */
    APP_EVENTS
}
