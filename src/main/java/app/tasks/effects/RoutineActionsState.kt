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
) : State
