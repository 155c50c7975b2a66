package app.coroutines;

/** Owner of a suspend state machine; resume re-enters it with the continuation's saved state. */
public interface SuspendMachine {
    /**
     * Returns the result, or COROUTINE_SUSPENDED if the machine suspends again.
     */
    Object resume(StateMachineContinuation continuation);
}
