/*
 * Emits a single RetryNotify event to the invoking flow collector and then returns.
 */
package app.flow7

import app.setup2.RetryNotify
import kotlinx.coroutines.flow.FlowCollector

class RetryNotifyCollector() : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(flowCollector: FlowCollector<Any?>): Unit {
        flowCollector.emit(RetryNotify)
    }
}
