package collectors

import streams.StreamCollector

/** Passes each value on to the downstream collector. */
class ForwardingCollector(@JvmField val downstream: StreamCollector, @JvmField val kind: Int) : StreamCollector {
    /**
     * This suspends for as long as downstream does, so the upstream emitter waits too.
     */
    override suspend fun emit(value: Any?) {
        downstream.emit(value)
    }
}
