package callback;

/** Receives one result. */
public interface ResultCallback<T> {
    /**
     * Called once per delivered result. Whether null is accepted is up to each implementation.
     */
    void onResult(T result);
}
