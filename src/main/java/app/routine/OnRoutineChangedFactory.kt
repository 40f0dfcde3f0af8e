package app.routine

import app.automation.ControlEvent
import app.automation.RoutineTrigger
import app.automation.TimeEventSource

/**
 * The routine editor's change under the names its callbacks give (app.appliance.nav.EventForwarder):
 * a new name ([key]), the trigger of kind [timeEventSource] removed, or the action [controlEvent]
 * removed.
 */
fun OnRoutineChanged(
    key: String? = null,
    timeEventSource: TimeEventSource? = null,
    controlEvent: ControlEvent? = null,
): OnRoutineChanged = OnRoutineChanged(
    name = key,
    deleteEvent = timeEventSource?.let { RoutineTrigger(it) },
    deleteAction = controlEvent,
)
