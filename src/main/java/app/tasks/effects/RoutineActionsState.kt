package app.tasks.effects

import app.automation.ControlEvent
import app.wellbeing.reducer.State

/**
 * modifiedAction is null until an action is reset or modified; adding a routine action then does
 * nothing.
 */
data class RoutineActionsState(
    val progress: Boolean,
    val modifiedAction: ControlEvent?,
    val isSaveButtonEnabled: Boolean
) : State {
    /** The routine action being added or edited, under the name the routine action's editor reads (app.sync.flow); the same value as [modifiedAction]. */
    val pendingControlEvent: ControlEvent?
        get() = modifiedAction
}
