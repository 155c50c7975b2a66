package flowsupport

import coroutinesupport.ScopeBlock
import streams.StreamCollector
import kotlin.coroutines.Continuation

/** Runs the scope block with the collector, in the scope it is started with. */
class ScopedCollectBlock(
    @JvmField val block: ScopeBlock,
    @JvmField val collector: StreamCollector,
    @JvmField val continuation: Continuation<*>?,
) : suspend (Any?) -> Unit {
    /**
     * The scope is passed on unchecked; continuation is not read here.
     */
    override suspend fun invoke(scope: Any?) {
        block.run(scope, collector)
    }
}
