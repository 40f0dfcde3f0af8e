package app.zones

import app.dalvolia.RobotStateMapper
import maps.CleanZoneSupport

/**
 * Whether the robot can clean single zones of its [maps] (the robot's own map list), as
 * [RobotStateMapper.getCleanZoneSupport] decides it for map data: the flag first, then no maps,
 * then maps that are all new (NewMap), then whether any saved map has a zone (AbleToDoZoneCleaning)
 * or none (NoCleanZones).
 */
@JvmName("getCleanZoneSupportForZoneMaps")
fun RobotStateMapper.Companion.getCleanZoneSupport(
    maps: List<app.water.model.ZoneMap>?,
    supportsCleanZones: Boolean?,
): CleanZoneSupport = when {
    supportsCleanZones != true -> CleanZoneSupport.NotSupported
    maps.isNullOrEmpty() -> CleanZoneSupport.NoMaps
    maps.any { !it.isNew } -> {
        if (maps.any { !it.isNew && it is ZoneMap && it.zones.isNotEmpty() }) {
            CleanZoneSupport.AbleToDoZoneCleaning
        } else {
            CleanZoneSupport.NoCleanZones
        }
    }
    else -> CleanZoneSupport.NewMap
}
