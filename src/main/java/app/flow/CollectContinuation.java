/*
 * Holds the suspension state of SuspendingCollector.emit. On resumption, invokeSuspend stores the
 * incoming result, marks the label and calls emit again with this same object. emit then continues
 * from its saved state instead of starting over.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation extends ContinuationImpl {
    public final SuspendingCollector emitter;
    public int stateIndex;
    public Object result;

    public CollectContinuation(SuspendingCollector suspendingCollector, Continuation continuation) {
        super(continuation);
        this.emitter = suspendingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Set the high bit of the label before re-entering emit
        this.stateIndex |= Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }
}
