/*
 * Adapts many kinds of source to one Flow of untyped values, where the tag given at construction
 * picks how target is cast and which wrapping collector, with which number, receives its values.
 * The secondary constructors fix the tag to 5 for a list and 7 for a builder block, so each
 * collect replays the list or runs the block afresh.
 */
package app.zallemex

import app.dispatch.ResultDispatcher
import app.dispatch.SuspendLambdaDispatcher
import app.coroutine3.ResumeDispatcher
import app.flow6.FlowBuilders
import app.flow8.DelegatingCollector
import app.appliance.ui3.ApplianceCollector
import app.checkout.models.OperatorFlow
import client.response.ResponseData
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/**
 * Flow whose source is chosen by [kind]: most kinds collect [target] through a wrapping collector,
 * 5 emits each list element, 6 emits [target] itself and 7 runs [target] as a flow builder block.
 */
class SuspendDispatcher(
    val kind: Int,
    val target: Any?
) : Flow<Any?> {

    constructor(list: List<Any?>) : this(5, list)

    constructor(block: suspend FlowCollector<Any?>.() -> Unit) : this(7, block)

    /**
     * Target must have the type its tag expects, because each branch casts with as, so a mismatch
     * throws when collection starts rather than at construction.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Tags outside 0 to 15, including negative ones, take the final branch and treat target as
        // a Flow.
        when (kind) {
            0 -> (target as AppLifecycle).collect(SuspendLambdaDispatcher(collector, 18))
            1 -> (target as Flow<Any?>).collect(SuspendLambdaDispatcher(collector, 20))
            2 -> (target as ConnectivityState).collect(SuspendLambdaDispatcher(collector, 21))
            3 -> (target as ConnectivityState).collect(SuspendLambdaDispatcher(collector, 22))
            4 -> (target as FlowBuilders).collect(SuspendLambdaDispatcher(collector, 26))
            5 -> {
                for (it in (target as List<Any?>)) collector.emit(it)
            }
            6 -> collector.emit(target)
            7 -> flow(target as suspend FlowCollector<Any?>.() -> Unit).collect(collector)
            8 -> {
                val source = target as ResponseData
                // coroutineScope gives runCatchingSuspend a scope to launch into, and collect does
                // not return until every child started in that scope has finished.
                coroutineScope { source.runCatchingSuspend(this, collector) }
            }
            9 -> (target as DelegatingCollector).collect(ResumeDispatcher(collector, 19))
            10 -> (target as Flow<Any?>).collect(ApplianceCollector(collector, 20))
            11 -> (target as ConnectivityState).collect(ApplianceCollector(collector, 25))
            12 -> (target as ResultDispatcher).collect(OperatorFlow(collector, 1))
            13 -> (target as SuspendDispatcher).collect(OperatorFlow(collector, 3))
            14 -> (target as FillElementCompanion).collect(OperatorFlow(collector, 4))
            15 -> (target as SuspendDispatcher).collect(OperatorFlow(collector, 5))
            else -> (target as Flow<Any?>).collect(OperatorFlow(collector, 8))
        }
    }
}
