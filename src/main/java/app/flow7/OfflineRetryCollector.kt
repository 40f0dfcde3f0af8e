/*
 * Emits a single RoomModeCommand event to the invoking flow collector, regardless of any state.
 */
package app.flow7

import app.setup2.RoomModeCommand
import kotlinx.coroutines.flow.FlowCollector

class OfflineRetryCollector() : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(flowCollector: FlowCollector<Any?>): Unit {
        flowCollector.emit(RoomModeCommand)
    }
}
