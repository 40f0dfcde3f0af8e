package app.tasks.effects

import app.automation.ControlEvent
import app.feed3.FeedAction

/**
 * A routine action the user starts adding (app.sync.flow.AddRoutineEmitter: the appliance's default
 * settings): the reducer (RoutineActionsReducer) puts [action] up for editing; [isNew] says that it is
 * not in the routine yet, so it can be saved as it is.
 */
data class ActionAdded(
    val action: ControlEvent,
    val isNew: Boolean,
) : FeedAction()
