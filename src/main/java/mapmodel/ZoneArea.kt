package mapmodel

import app.zone2.CleanState
import geometry.MapPoint

/**
 * A zone as the map editor edits it: its [name], whether the robot cleans it or keeps out of it
 * ([state]), its corners ([vertices]) and the sides between them ([edges]).
 */
data class ZoneArea(
    val name: String = "",
    val state: CleanState = CleanState.Unknown,
    val vertices: List<MapPoint> = emptyList(),
    val edges: List<Pair<MapPoint, MapPoint>> = emptyList(),
)
