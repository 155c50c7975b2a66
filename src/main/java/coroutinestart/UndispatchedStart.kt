package coroutinestart

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Starts a suspend block in the caller's thread, without dispatch. */
object UndispatchedStart {
    /** Returns the block's result, or COROUTINE_SUSPENDED if it suspended. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun startOrReturn(coroutine: Continuation<*>, receiver: Any?, block: suspend (Any?) -> Unit): Any? =
        block.startCoroutineUninterceptedOrReturn(receiver, coroutine as Continuation<Unit>)
}
