package e6

import app.flow.AbortFlowException
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

/**
 * Collector of a take(count): passes values on, and after the count-th value stops the upstream
 * with an AbortFlowException that names the downstream collector.
 */
class G_2(
    @JvmField val consumed: Ref.IntRef,
    @JvmField val count: Int,
    @JvmField val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // consumed is raised before the compare. With count 3, values one and two pass here, and
        // the third is emitted below before the abort.
        if (++consumed.element < count) {
            downstream.emit(value)
            return
        }
        downstream.emit(value)
        throw AbortFlowException(downstream)
    }
}
