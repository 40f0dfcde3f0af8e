package state

import app.api.TextKey
import app.map.MapMode
import geometry.MapPoint

/**
 * What the robot map screen shows: its [title], the map's layers (room [segments], [avoidZones],
 * [virtualWalls], [overlays], [cleanedTrails], [roomSeparators], the [spotCleanZone] and the
 * [robotPosition]) drawn in [mapMode] at [scale], and the texts of its confirmation dialog.
 */
data class MapScreenState(
    val title: String? = null,
    val mapMode: MapMode = MapMode.Normal,
    val scale: Float = 1f,
    val segments: List<*>? = null,
    val avoidZones: List<*> = emptyList<Any>(),
    val virtualWalls: List<*> = emptyList<Any>(),
    val overlays: List<*>? = null,
    val cleanedTrails: List<*> = emptyList<Any>(),
    val roomSeparators: List<*> = emptyList<Any>(),
    val robotPosition: MapPoint? = null,
    val spotCleanZone: List<*> = emptyList<Any>(),
    val dialogTitle: TextKey? = null,
    val dialogMessage: TextKey? = null,
    val dialogDismissText: TextKey? = null,
    val dialogConfirmText: TextKey? = null,
    val isEditing: Boolean = false,
) {
    /** The state of the screen's toolbar: whether the map is being edited. */
    fun toolbarState(): Boolean = isEditing
}
