/*
 * Forwards the schedule screen's user actions to collectors of events through a buffered shared
 * flow that handle fills without suspending.
 */
package care.scheduler.preset

import actions.ActionEvent
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** Passes the schedule screen's user actions on to whoever collects [events]. */
class ScheduleActionHandler {
    /**
     * Holds up to 16 events for slow collectors; past that the oldest is dropped, so tryEmit never
     * fails.
     */
    private val mutableEvents = MutableSharedFlow<ActionEvent>(
        extraBufferCapacity = 16,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    val events: SharedFlow<ActionEvent> get() = mutableEvents

    fun handle(event: ActionEvent) {
        // With no collector active, the event is discarded, since the flow replays nothing.
        mutableEvents.tryEmit(event)
    }
}
