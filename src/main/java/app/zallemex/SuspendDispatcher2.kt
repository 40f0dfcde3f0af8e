package app.zallemex

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The flow that a retry strategy creates (another shape of [SuspendDispatcher]):
 * each collection runs the block [x] on the collector; [T] is what it emits, [R] what the block gives.
 */
class SuspendDispatcher2<R, T>(val x: suspend FlowCollector<T>.() -> R) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        x(collector)
    }
}
