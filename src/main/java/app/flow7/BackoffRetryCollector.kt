/*
 * Emits the single BackoffRetry event to the invoking flow collector, then returns.
 */
package app.flow7

import app.setup2.BackoffRetry
import kotlinx.coroutines.flow.FlowCollector

class BackoffRetryCollector() : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(flowCollector: FlowCollector<Any?>): Unit {
        flowCollector.emit(BackoffRetry)
    }
}
