package app.mapdata

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect

/** An area of a robot's map (a floor layer, zone, wall, carpet or door) by its [id] and outline [points]. */
data class MapArea(val id: Int, val points: List<Offset> = emptyList())

/** A text drawn on the map at [position]. */
data class MapLabel(val text: String, val position: Offset)

/** A room of the map: its name, floor type and the point its label stands at. */
data class MapRoomArea(val id: Int, val name: String, val floorType: String? = null, val center: Offset = Offset.Zero)

/** What a robot's map holds, in map coordinates within [bounds]. */
data class MapContent(
    val layers: List<MapArea> = emptyList(),
    val avoidZones: List<MapArea> = emptyList(),
    val virtualWalls: List<MapArea> = emptyList(),
    val carpets: List<MapArea> = emptyList(),
    val doors: List<MapArea> = emptyList(),
    val rooms: List<MapRoomArea> = emptyList(),
    val labels: List<MapLabel> = emptyList(),
    val chargers: List<Offset> = emptyList(),
    val dock: Offset? = null,
    val bounds: Rect = Rect.Zero,
)
