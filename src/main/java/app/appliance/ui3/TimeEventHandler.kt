/*
 * Turns edits from a routine's time picker into TimeEvent dispatches. It fills the fields an edit
 * does not change from the routine's current TimeEventData. The Int mode chosen at construction
 * decides how param is cast and which fields are set. Every event carries source Time and the
 * current timeGroups, or null groups when there is no data.
 */
package app.appliance.ui3

import app.actions2.ActionViewModel
import app.automation.RoutineType
import app.automation.TimeEventData
import app.automation.TimeEventSource
import app.routine2.TimeEvent

// Modes: 0 = repeating time picked, 1 = one-time time picked, 2 = one-time value changed, else = routine type changed
internal class TimeEventHandler(
    private val eventDispatcher : ActionViewModel,
    private val timeEventData: TimeEventData?,
    private val mode: Int
) : (Any?) -> Unit {

    /**
     * Shortcut that fixes the mode at 2.
     */
    constructor(timeEventData: TimeEventData?, eventDispatcher: ActionViewModel) : this(eventDispatcher, timeEventData, 2)

    override fun invoke(param: Any?) {
        when(mode) {
            0 -> {
                // Throws if param is null or not a String. The new time is sent with timeOfDay
                // cleared.
                val time = param as String
                var event = TimeEvent(
                    time = time,
                    timeOfDay = null,
                    source = TimeEventSource.Time,
                    timeGroups = timeEventData?.timeGroups,
                    routineType = RoutineType.Repeat
                )

                eventDispatcher.dispatch(event)
            }

            1 -> {
                val time = param as String
                var event = TimeEvent(
                    time = time,
                    timeOfDay = null,
                    source = TimeEventSource.Time,
                    timeGroups = timeEventData?.timeGroups,
                    routineType = RoutineType.Once
                )

                eventDispatcher.dispatch(event)
            }

            2 -> {
                // Dispatches only on a real change. With data whose timeOfDay is "x", passing "x"
                // sends nothing; with no data, passing null sends nothing.
                val value = param as String?
                if(value != timeEventData?.timeOfDay) {
                    var event = TimeEvent(
                        time = null,
                        timeOfDay = value,
                        source = TimeEventSource.Time,
                        timeGroups = timeEventData?.timeGroups,
                        routineType = RoutineType.Once
                    )

                    eventDispatcher.dispatch(event)
                }
            }

            else -> {
                // Keeps the current time, and keeps timeOfDay only when data is present and the
                // new type is not Repeat. For example, with timeOfDay "x", Once keeps "x" and
                // Repeat clears it.
                val routineType = param as RoutineType
                var event = TimeEvent(
                    time = timeEventData?.time,
                    timeOfDay = if(routineType == RoutineType.Repeat || timeEventData == null) null else timeEventData.timeOfDay,
                    source = TimeEventSource.Time,
                    timeGroups = timeEventData?.timeGroups,
                    routineType = routineType
                )

                eventDispatcher.dispatch(event)
            }
        }
    }
}
