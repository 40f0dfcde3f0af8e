package app.routine2

import app.automation.RoutineType
import app.automation.TimeEventSource
import app.automation.TimeGroups
import app.feed3.FeedAction

/**
 * A change of the time event being edited in a routine: its [time] (repeating or once), the
 * one-time day ([timeOfDay]), what starts it ([source]), the week days it repeats on
 * ([timeGroups]) and whether it repeats ([routineType]).
 */
data class TimeEvent(
    val time: String?,
    val timeOfDay: String?,
    val source: TimeEventSource,
    val timeGroups: TimeGroups?,
    val routineType: RoutineType?,
) : FeedAction()
