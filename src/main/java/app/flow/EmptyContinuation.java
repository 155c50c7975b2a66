/*
 * A singleton Continuation with an empty context whose resumeWith discards every result, failures
 * included. Nothing passed to it is observed or rethrown.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class EmptyContinuation implements Continuation {
  public static final EmptyContinuation INSTANCE = new EmptyContinuation();
  public static final EmptyCoroutineContext context = EmptyCoroutineContext.INSTANCE;

  @Override
  public final CoroutineContext getContext() {
    return context;
  }

  @Override
  public final void resumeWith(Object obj) {
  }
}
