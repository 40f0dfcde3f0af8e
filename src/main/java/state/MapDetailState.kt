package state

import maps.MapInfo
import zone.Zone

/** The state of a robot map's detail screen: its [mapData] and what is selected on it ([selection]). */
data class MapDetailState(val mapData: MapData, val selection: MapSelection)

/** The map data that the detail screen holds: the [cache] of the robot's maps. */
data class MapData(val cache: MapCache)

/** The robot's maps that the app has loaded, by the id of each zone drawn on them. */
data class MapCache(val mapsByZone: Map<String, MapInfo> = emptyMap()) {
    /** The map that holds the zone [zoneId]; null when it is not loaded. */
    fun findMap(zoneId: String): MapInfo? = mapsByZone[zoneId]
}

/** What is selected on the map: the [zone]. */
data class MapSelection(val zone: Zone)
