package app.zones.events

import app.zones.Zone

/**
 * [zone] (key [zoneKey]) turned on or off ([enabled]) in the task with id [taskId]; dispatched to
 * the ActionViewModel by app.screen2.ZoneSettingsRouter.
 */
data class ZoneToggleEvent(val taskId: String?, val zoneKey: String, val zone: Zone, val enabled: Boolean)
