package app.zones.events

/**
 * A new time ([hour], [minute]) for schedule slot [slot] of the task with id [taskId]; dispatched
 * to the ActionViewModel by app.screen2.ZoneSettingsRouter.
 */
data class ScheduleTimeEvent(val hour: Int, val minute: Int, val slot: Int, val taskId: String?)
