package scheduling;

/** Schedules uploads for stored events at start; holds the store and the scheduler. */
public final class UploadInitializer {
    public final Object store;
    /**
     * Both are set once by the constructor and never replaced.
     */
    public final UploadScheduler scheduler;

    public UploadInitializer(Object store, UploadScheduler scheduler) {
        this.store = store;
        this.scheduler = scheduler;
    }
}
