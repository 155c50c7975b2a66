package sync;

/** A unit of work run while a lock or transaction is held; returns its result. */
public interface LockedTask<T> {
    /**
     * Runs with the lock held; whatever it returns goes back to the caller.
     */
    T execute();
}
