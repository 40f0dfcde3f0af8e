package app.dalvolia

import maps.ZoneMap
import wellbeing.ListItemState

/** The stored maps of the robot: the ZoneMap entries of its map's zone items. */
internal val ListItemState.maps: List<ZoneMap>
    get() = zoneItems?.filterIsInstance<ZoneMap>().orEmpty()
