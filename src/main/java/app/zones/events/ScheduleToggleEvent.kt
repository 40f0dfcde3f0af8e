package app.zones.events

/**
 * A task's schedule slot ([day], [slot]) turned on or off ([enabled]) in the zone settings of the
 * task with id [taskId]; dispatched to the ActionViewModel by app.screen2.ZoneSettingsRouter.
 */
data class ScheduleToggleEvent(val day: Int, val slot: Int, val taskId: String?, val enabled: Boolean)
