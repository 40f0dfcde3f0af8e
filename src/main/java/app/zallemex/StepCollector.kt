/*
 * Forwards every value of one mutable state flow to a downstream collector through a wrapper
 * chosen by kind, so one class serves several derived flows.
 */
package app.zallemex

import app.coroutine3.ResumeDispatcher
import app.dispatch.SuspendDispatchCollector
import app.dispatch.SuspendLambdaDispatcher
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class StepCollector(
    val upstream: MutableStateFlow<*>,
    val kind: Int
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        val source: Flow<*> = upstream
        // Kinds 0 to 3 pick a SuspendLambdaDispatcher case (12 to 15), kind 4 picks a
        // ResumeDispatcher, and any other kind picks a counting collector. A state flow never
        // completes, so collect suspends until it is cancelled.
        when (kind) {
            0 -> source.collect(SuspendLambdaDispatcher(collector, 12))
            1 -> source.collect(SuspendLambdaDispatcher(collector, 13))
            2 -> source.collect(SuspendLambdaDispatcher(collector, 14))
            3 -> source.collect(SuspendLambdaDispatcher(collector, 15))
            4 -> source.collect(ResumeDispatcher(collector, 10))
            else -> {
                // Counter shared with the collector across emitted values
                val counter = Ref.IntRef()
                source.collect(SuspendDispatchCollector(20, counter, collector))
            }
        }
    }
}
