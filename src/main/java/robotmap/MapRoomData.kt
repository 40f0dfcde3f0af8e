package robotmap

import app.floorplan.RoomFloorMaterialDto
import app.map.MapEditMode

/**
 * The robot map's room data in the app store: the rooms of the current map with their floor
 * material (null until loaded, and again after the editor is left) and the mode the map
 * screen is in.
 */
data class MapRoomData(
    val rooms: List<RoomFloorMaterialDto>? = null,
    val mapMode: MapEditMode? = null,
)
