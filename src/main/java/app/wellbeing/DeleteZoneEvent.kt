package app.wellbeing

/**
 * A request to delete the zone named [zoneName] from the robot's map (sent to the store); its
 * handler reports through [onResult] whether it is still loading and whether it succeeded
 * (app.commands.ZoneSwitchHandler).
 */
data class DeleteZoneEvent(val zoneName: String, val onResult: (Boolean, Boolean) -> Unit)
