/*
 * Emits only the Finished event, with no retry step before it.
 */
package app.flow7

import app.setup2.Finished
import kotlinx.coroutines.flow.FlowCollector

class PassthroughRetryCollector() : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(flowCollector: FlowCollector<Any?>): Unit {
        flowCollector.emit(Finished)
    }
}
