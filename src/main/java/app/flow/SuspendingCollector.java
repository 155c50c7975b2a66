package app.flow;

import kotlin.coroutines.Continuation;

/** A collector whose emit may suspend; CollectContinuation re-enters emit on resume. */
public interface SuspendingCollector {
    /**
     * This is the Kotlin suspend calling convention seen from Java. The continuation carries the
     * rest of the caller's work.
     */
    Object emit(Object value, Continuation continuation);
}
