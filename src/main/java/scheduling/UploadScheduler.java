package scheduling;

import backend.BackendContext;

/** Schedules an upload for one backend context. */
public interface UploadScheduler {
    /**
     * Called per backend context; attemptNumber tells which try this is.
     */
    void schedule(BackendContext context, int attemptNumber, boolean force);
}
