/*
 * A singleton collector that discards every emitted value and returns Unit at once, never
 * suspending.
 */
package app.flow;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class NoopCollector implements FlowCollector {
    public static final NoopCollector INSTANCE = new NoopCollector();

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        return Unit.INSTANCE;
    }
}
