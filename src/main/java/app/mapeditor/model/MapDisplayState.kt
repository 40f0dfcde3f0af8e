package app.mapeditor.model

import app.map.MapEditMode
import app.zones.model.ZoneShape

/**
 * How the robot's map is shown in the editor: the zone in focus ([focusedZoneId]), the map's zoom
 * ([scale]) and its offset from the centre.
 */
data class MapDisplayState(
    val focusedZoneId: String? = null,
    val scale: Float = 1f,
    val offsetX: Float = 0f,
    val offsetY: Float = 0f,
)

/** The map editor: its [mode], the zone outline being drawn ([editedShape]) and how the map is shown. */
data class MapEditorState(
    val mode: MapEditMode = MapEditMode.ZoneEditor,
    val editedShape: ZoneShape? = null,
    val displayState: MapDisplayState = MapDisplayState(),
)
