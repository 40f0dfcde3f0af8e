/*
 * UI event with an edited routine plus save-button and exit-dialog flags.
 */
package app.routine

import app.automation.Routine
import app.events.Event as UiEvent

public data class RoutineModified(
    val routineItem: Routine,
    val isSaveButtonEnabled: Boolean,
    val shouldShowExitDialog: Boolean,
) : UiEvent()
