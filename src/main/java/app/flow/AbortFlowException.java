/*
 * A CancellationException that records the FlowCollector it was created for. Building one is cheap
 * because stack trace capture is replaced by an empty trace.
 */
package app.flow;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.flow.FlowCollector;

public final class AbortFlowException extends CancellationException {
  public final transient FlowCollector flow;

  public AbortFlowException(FlowCollector collector) {
    super("Flow was aborted, no more elements needed");
    this.flow = collector;
  }

  @Override
  public final Throwable fillInStackTrace() {
    // Installing an empty array and returning this skips the stack walk. The exception therefore
    // carries no frames for debugging.
    setStackTrace(new StackTraceElement[0]);
    return this;
  }
}
