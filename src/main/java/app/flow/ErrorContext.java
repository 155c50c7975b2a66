/*
 * Answers every CoroutineContext operation from the wrapped context, so cause is never consulted
 * here and is visible only to code that checks for this class. plus and minusKey return the
 * wrapped context's results, so the cause is not carried into the combined context.
 */
package app.flow;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

// Delegates everything to the wrapped context while carrying a failure cause
public final class ErrorContext implements CoroutineContext {
  public final Throwable cause;
  public final CoroutineContext context;

  public ErrorContext(CoroutineContext coroutineContext, Throwable cause) {
    this.cause = cause;
    this.context = coroutineContext;
  }

  @Override
  public final Object fold(Object obj, Function2 operation) {
    return this.context.fold(obj, operation);
  }

  @Override
  public final CoroutineContext.Element get(CoroutineContext.Key key) {
    return this.context.get(key);
  }

  @Override
  public final CoroutineContext minusKey(CoroutineContext.Key key) {
    return this.context.minusKey(key);
  }

  @Override
  public final CoroutineContext plus(CoroutineContext coroutineContext) {
    return this.context.plus(coroutineContext);
  }
}
