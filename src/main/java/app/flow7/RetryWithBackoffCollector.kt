/*
 * Emits RetryBackoffStep followed by Finished, so collectors receive the backoff step before the
 * end marker.
 */
package app.flow7

import app.setup2.Finished
import app.setup2.RetryBackoffStep
import kotlinx.coroutines.flow.FlowCollector

class RetryWithBackoffCollector() : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(flowCollector: FlowCollector<Any?>): Unit {
        flowCollector.emit(RetryBackoffStep)
        flowCollector.emit(Finished)
    }
}
