/*
 * Wraps one long timestamp in an object that is immutable after construction.
 */
package app.coroutines;

public final class TimestampHolder {
    public final long timestamp;

    public TimestampHolder(long timestamp) {
        this.timestamp = timestamp;
    }
}
