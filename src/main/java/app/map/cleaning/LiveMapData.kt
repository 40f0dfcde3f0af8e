package app.map.cleaning

/** A point of a robot's map, in the map's own units. */
data class MapPoint(val x: Float, val y: Float)

/**
 * A robot's live map: the [path] it has cleaned so far, where it is now ([robotPosition]) and
 * where its charger stands ([chargerPosition]); an empty map until the robot reports one.
 */
data class LiveMapData(
    val path: List<MapPoint> = emptyList(),
    val robotPosition: MapPoint? = null,
    val chargerPosition: MapPoint? = null,
)
