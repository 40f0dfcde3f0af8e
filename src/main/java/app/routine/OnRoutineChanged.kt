/*
 * UI event with an optional name, trigger and command marker, all null by default, so senders set
 * only the fields they need.
 */
package app.routine

import app.automation.CommandMarker
import app.automation.RoutineTrigger
import app.events.Event as UiEvent

public data class OnRoutineChanged(
    val name: String? = null,
    val deleteEvent: RoutineTrigger? = null,
    val deleteAction: CommandMarker? = null,
) : UiEvent()
