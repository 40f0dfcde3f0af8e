package app.routines

import app.schedule.ScheduleModel

/** The routine screen's model, as its rows hand on the user's changes. */
interface RoutineScreenModel {
    /** The routine was switched on or off ([enabled]) with [schedule]. */
    fun onEnabledChanged(enabled: Boolean, schedule: ScheduleModel)

    /** The user asked to pick the routine's location. */
    fun onPickLocation()
}
