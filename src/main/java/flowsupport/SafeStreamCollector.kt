package flowsupport

import streams.StreamCollector
import kotlin.coroutines.CoroutineContext

/** Collector bound to the context it was created in; emits go to the downstream collector. */
class SafeStreamCollector(@JvmField val downstream: StreamCollector, @JvmField val collectContext: CoroutineContext) : StreamCollector {
    /**
     * Passes each value straight on; collectContext is kept but not read here.
     */
    override suspend fun emit(value: Any?) {
        downstream.emit(value)
    }

    /** Nothing is kept intercepted between emits, so there is nothing to release. */
    fun releaseIntercepted() {
    }
}
