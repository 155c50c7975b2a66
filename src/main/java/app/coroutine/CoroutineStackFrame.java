package app.coroutine;

/** A frame of a suspended coroutine's call chain. */
public interface CoroutineStackFrame {
    /**
     * Following this repeatedly walks outward through the chain of suspended callers.
     */
    CoroutineStackFrame getCallerFrame();
}
