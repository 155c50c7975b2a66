/*
 * A collector that sends each emitted value into a ProducerChannel. When send suspends, its
 * suspension marker is returned so the caller suspends too; any other result from send is replaced
 * by Unit.
 */
package app.flow;

import app.channel.ProducerChannel;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

public final class ForwardingCollector implements FlowCollector {
    public final ProducerChannel delegate;

    public ForwardingCollector(ProducerChannel channel) {
        this.delegate = channel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Object object = this.delegate.send(continuation, obj);
        return object == CoroutineSingletons.COROUTINE_SUSPENDED ? object : Unit.INSTANCE;
    }
}
