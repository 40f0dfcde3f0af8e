package app.util

import app.mapitems.MapItems
import app.payload.MapItemDto

/** The zones of a robot's map that the app keeps (app.cleaningmap.WallKey.zones). */
data class MapData(val zones: List<MapItemDto>)

object MapDataMapper {
    /**
     * The robot's reported zones [items] as map data: the zones with at least one corner, in the
     * robot's order; null where none is left, unless [keepEmpty] asks for empty map data then.
     */
    fun toMapData(items: MapItems, keepEmpty: Boolean): MapData? {
        val zones = items.items.filter { it.vertices.isNotEmpty() }
        if (zones.isEmpty() && !keepEmpty) return null
        return MapData(zones)
    }
}
