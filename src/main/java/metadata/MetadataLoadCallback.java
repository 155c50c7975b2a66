package metadata;

/** Told the result of a metadata load. */
public interface MetadataLoadCallback {
    /**
     * Gets the cause of the failed load; there is no success callback here.
     */
    void onFailed(Throwable throwable);
}
