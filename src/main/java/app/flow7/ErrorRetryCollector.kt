/*
 * Emits the single ConnectEvent to the invoking flow collector and then returns.
 */
package app.flow7

import app.setup2.ConnectEvent
import kotlinx.coroutines.flow.FlowCollector

class ErrorRetryCollector() : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(flowCollector: FlowCollector<Any?>): Unit {
        flowCollector.emit(ConnectEvent)
    }
}
