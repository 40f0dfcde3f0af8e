/*
 * UI event that carries a list of routines as its only payload.
 */
package app.routine

import app.automation.Routine
import app.events.Event as UiEvent

public data class LoadRoutinesDone(
    val routines: List<Routine>,
) : UiEvent()
