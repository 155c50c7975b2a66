package app.scope;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Job;

/**
 * Coroutine of a scope: resumes the caller's continuation with its result, and decides in
 * handleCancellation how a cancellation cause is treated.
 */
public abstract class ScopedCoroutine implements Continuation<Object> {
    public final Continuation<Object> uCont;
    public final CoroutineContext context;

    @SuppressWarnings("unchecked")
    public ScopedCoroutine(Continuation continuation, CoroutineContext context) {
        this.uCont = continuation;
        this.context = context;
    }

    public abstract boolean handleCancellation(Throwable cause);

    /** Cancels the job of this coroutine's context; false when the context has no job. */
    public boolean cancelCoroutine(Throwable cause) {
        Job job = (Job) context.get(Job.Key);
        // A context without a Job cannot be cancelled from here. The caller gets false and has to
        // deal with the cause itself.
        if (job == null) {
            return false;
        }
        // The message is the cause's toString, or "null" for a null cause. initCause keeps the
        // original cause for stack traces.
        CancellationException exception = new CancellationException(String.valueOf(cause));
        exception.initCause(cause);
        job.cancel(exception);
        return true;
    }

    @Override
    public CoroutineContext getContext() {
        return context;
    }

    @Override
    public void resumeWith(Object result) {
        // The result passes through unchanged, failures included. handleCancellation is not
        // consulted on this path.
        uCont.resumeWith(result);
    }
}
