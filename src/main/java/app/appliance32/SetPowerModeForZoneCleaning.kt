package app.appliance32

import wellbeing.CleaningMode
import appliance.ZoneRvc

/**
 * Power mode for zone cleaning; the default selector ignores the favourite and returns the given
 * mode.
 */
data class SetPowerModeForZoneCleaning(
    override val applianceId: String,
    val mapId: String?,
    val zoneRvc: ZoneRvc,
    val powerMode: CleaningMode,
    val favorites: List<*>? = null,
    val selectFavorite: (Favorite, CleaningMode) -> CleaningMode = { _, mode -> mode },
) : ApplianceIdCommand() {
    /** The robot screens' form: the robot's id and map, the zone, its cleaning mode and the favorites. */
    constructor(robotId: String, robotName: String?, zone: ZoneRvc, cleaningMode: CleaningMode, recipients: List<Any?>) :
        this(robotId, robotName, zone, cleaningMode, favorites = recipients)
}
