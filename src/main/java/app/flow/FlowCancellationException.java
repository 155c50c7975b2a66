/*
 * A CancellationException carrying only a message, which skips stack trace capture by installing
 * an empty trace.
 */
package app.flow;

import java.util.concurrent.CancellationException;

public final class FlowCancellationException extends CancellationException {
  @Override
  public final Throwable fillInStackTrace() {
    setStackTrace(new StackTraceElement[0]);
    return this;
  }

  public FlowCancellationException(String str) {
    super(str);
  }
}
