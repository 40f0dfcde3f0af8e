package app.routine2

import app.automation.CommandMarker

/**
 * The routine-events part of the app state (AppState.routineEventsState): the trigger of the
 * routine event being viewed or edited, if any.
 */
data class RoutineEventsState(
    val trigger: RoutineEventTrigger? = null,
) {
    /** The trigger under the short name that hand-compiled screens read. */
    val d: RoutineEventTrigger? get() = trigger
}

/**
 * What starts a routine event: its [marker] tells the kind and holds its data (a place entered or
 * left, LocationEventInfo, or a time, TimeEventData).
 */
data class RoutineEventTrigger(
    val marker: CommandMarker?,
) {
    /** The marker under the short name that hand-compiled screens read. */
    val d: CommandMarker? get() = marker
}
