package app.map

/**
 * What the robot map is doing now: its edit mode. Screens dispatch a new one to switch the map
 * between showing and the editors (MapState(MapEditMode.Normal) ends an edit), and the robot map
 * slice of the store keeps the latest one.
 */
data class MapState(
    val mode: MapEditMode = MapEditMode.Normal,
)
