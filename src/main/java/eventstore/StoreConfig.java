package eventstore;

/** Settings of the event store. */
public final class StoreConfig {
    /** Events older than this are removed as expired. */
    public final long maxAgeMs;

    /**
     * Stored as given, in milliseconds like Clock.now().
     */
    public StoreConfig(long maxAgeMs) {
        this.maxAgeMs = maxAgeMs;
    }
}
