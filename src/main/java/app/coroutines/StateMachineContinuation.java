/*
 * Continuation that records each resumed value in result and re-enters its owning SuspendMachine
 * through resume, passing itself so label, result and caller can be read there.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateMachineContinuation extends ContinuationImpl {
    public SuspendMachine caller;
    public Object result;
    public int label;

    public final SuspendMachine machine;

    public StateMachineContinuation(SuspendMachine owner, Continuation completion) {
        super(completion);
        this.machine = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in Integer.MIN_VALUE sets only the sign bit, so the low bits of label stay intact.
        this.label |= Integer.MIN_VALUE;
        return this.machine.resume(this);
    }
}
