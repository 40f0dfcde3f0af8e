package app.remote

import app.flow8.AbortFlowException
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

/**
 * The collector of a take-first flow (app.flow8.DelegatingCollector kind 1): it counts the values
 * in [consumed], hands the first one on to [downstream] and then ends the collection of [owner]
 * with an [AbortFlowException]. [kind] is the call site's number.
 */
class ActionRouter(
    private val consumed: Ref.IntRef,
    private val downstream: FlowCollector<Any?>,
    private val owner: Any,
    val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        consumed.element++
        downstream.emit(value)
        throw AbortFlowException(owner)
    }
}
