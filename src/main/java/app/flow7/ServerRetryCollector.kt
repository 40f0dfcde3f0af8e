/*
 * Emits a single ServerRetry event to the invoking flow collector and then returns.
 */
package app.flow7

import app.appliance29.ServerRetry
import kotlinx.coroutines.flow.FlowCollector

class ServerRetryCollector() : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(flowCollector: FlowCollector<Any?>): Unit {
        flowCollector.emit(ServerRetry)
    }
}
