/*
 * Holds the suspension state of VideoLifecycleListener.emit. invokeSuspend records the resumed
 * result, flags the label and calls emit again with this object, so emit can resume from the
 * fields stored here. payload and owner are not written in this class.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public final VideoLifecycleListener emitter;
    public Object payload;
    public int stateIndex;
    public VideoLifecycleListener owner;
    public Object result;

    public EmitContinuation(VideoLifecycleListener videoLifecycleListener, Continuation continuation) {
        super(continuation);
        this.emitter = videoLifecycleListener;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Set the high bit of the label before re-entering emit
        this.stateIndex |= Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }
}
