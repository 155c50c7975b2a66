package coroutinesupport

import streams.StreamCollector

/** A block run inside a coroutine scope with the downstream collector. */
fun interface ScopeBlock {
    /**
     * May suspend while it emits into the collector.
     */
    suspend fun run(scope: Any?, collector: StreamCollector)
}
