package scheduling;

/** Uploads stored events; holds the event store. */
public final class UploadCoordinator {
    /**
     * Held as a plain Object, so no store type is enforced here.
     */
    public final Object store;

    public UploadCoordinator(Object store) {
        this.store = store;
    }
}
