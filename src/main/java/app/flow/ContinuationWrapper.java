/*
 * A Continuation that forwards every resumeWith call to a delegate but reports its own supplied
 * context instead of the delegate's. getCallerFrame exposes the delegate as the next stack frame
 * only when it implements CoroutineStackFrame; otherwise it returns null, which ends the frame
 * chain there.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import app.coroutine.CoroutineStackFrame;
import kotlin.coroutines.CoroutineContext;

public final class ContinuationWrapper implements Continuation, CoroutineStackFrame {
  public final CoroutineContext context;
  public final Continuation delegate;

  public ContinuationWrapper(Continuation delegate, CoroutineContext context) {
    this.delegate = delegate;
    this.context = context;
  }

  @Override
  public final CoroutineStackFrame getCallerFrame() {
    Continuation delegate = this.delegate;
    if (delegate instanceof CoroutineStackFrame) {
      return (CoroutineStackFrame) delegate;
    }
    return null;
  }

  @Override
  public final CoroutineContext getContext() {
    return this.context;
  }

  @Override
  public final void resumeWith(Object obj) {
    this.delegate.resumeWith(obj);
  }
}
