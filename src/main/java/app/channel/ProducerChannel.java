package app.channel;

import kotlin.coroutines.Continuation;

/** The send side of a producer's channel; send may suspend. */
public interface ProducerChannel {
    /**
     * Returns COROUTINE_SUSPENDED when it suspends; the result then goes to the continuation.
     */
    Object send(Continuation continuation, Object element);
}
