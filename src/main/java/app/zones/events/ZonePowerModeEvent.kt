package app.zones.events

import app.wellbeing.PowerMode
import app.zones.Zone

/**
 * The power mode [powerMode] chosen for [zone] (key [zoneKey]) in the task with id [taskId];
 * dispatched to the ActionViewModel by app.screen2.ZoneSettingsRouter.
 */
data class ZonePowerModeEvent(val taskId: String?, val zoneKey: String, val zone: Zone, val powerMode: PowerMode)
