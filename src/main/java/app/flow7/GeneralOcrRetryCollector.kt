/*
 * Emits a single StartEvent to the invoking flow collector and then returns.
 */
package app.flow7

import app.setup2.StartEvent
import kotlinx.coroutines.flow.FlowCollector

class GeneralOcrRetryCollector() : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(flowCollector: FlowCollector<Any?>): Unit {
        flowCollector.emit(StartEvent)
    }
}
