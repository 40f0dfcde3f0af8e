package app.zones.events

/**
 * A new range ([from], [to]) for the zone with key [zoneKey] in the task with id [taskId];
 * dispatched to the ActionViewModel by app.screen2.ZoneSettingsRouter.
 */
data class ZoneRangeEvent(val taskId: String?, val zoneKey: String, val from: Int, val to: Int)
