package mapdrawing

import geometry.MapPoint

/** A straight line drawn on a robot's map, from the first of its [endpoints] to the second. */
data class MapLine(val endpoints: Pair<MapPoint, MapPoint>)
