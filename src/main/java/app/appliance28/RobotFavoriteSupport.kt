package app.appliance28

import appliance.ZoneRvc
import maps.ZoneMap
import wellbeing.ListItemState

// The robot's maps and zones as the robot cleaner's favorite mapper reads them.

/** The robot's stored maps: the ZoneMap entries of its zone items. */
internal val ListItemState.zoneMaps: List<ZoneMap>
    get() = zoneItems.orEmpty().filterIsInstance<ZoneMap>()

/** The map's id ([ZoneMap.mapId]). */
internal val ZoneMap.id: String get() = mapId

/**
 * The map's name as a favorite shows it. No file gives a stored map a name
 * (placeholder): its id.
 */
internal val ZoneMap.name: String get() = mapId

/** The zone's id ([ZoneRvc.zoneId]). */
internal val ZoneRvc.id: String get() = zoneId
