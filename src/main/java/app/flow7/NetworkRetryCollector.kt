/*
 * Emits a single NetworkRetry event to the invoking flow collector and then returns.
 */
package app.flow7

import app.setup2.NetworkRetry
import kotlinx.coroutines.flow.FlowCollector

class NetworkRetryCollector() : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(flowCollector: FlowCollector<Any?>): Unit {
        flowCollector.emit(NetworkRetry)
    }
}
