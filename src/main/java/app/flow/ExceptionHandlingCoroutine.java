/*
 * A ScopedCoroutine whose handleCancellation reports a FlowCancellationException as handled
 * without cancelling. Any other cause is passed to cancelCoroutine, and its boolean result is
 * returned.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import app.scope.ScopedCoroutine;
import kotlin.coroutines.CoroutineContext;

public final class ExceptionHandlingCoroutine extends ScopedCoroutine {
  public ExceptionHandlingCoroutine(Continuation continuation, CoroutineContext coroutineContext) {
    super(continuation, coroutineContext);
  }

  @Override
  public final boolean handleCancellation(Throwable cause) {
    // Cancellations raised by the flow itself are absorbed
    if (cause instanceof FlowCancellationException) {
      return true;
    }
    return cancelCoroutine(cause);
  }
}
