/*
 * Emits DelayRetry then Finished, in that order, so collectors see the retry before the end
 * marker.
 */
package app.flow7

import app.setup2.DelayRetry
import app.setup2.Finished
import kotlinx.coroutines.flow.FlowCollector

class DelayedRetryCollector() : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(flowCollector: FlowCollector<Any?>): Unit {
        flowCollector.emit(DelayRetry)
        flowCollector.emit(Finished)
    }
}
