package mapmodel

import androidx.compose.ui.geometry.Offset

/** Kind of a zone on the robot's map: one to clean, or one for the robot to keep out of. */
enum class MapZoneType {
    Clean,
    Avoid;

    fun isAvoidZone(): Boolean = this == Avoid
}

/**
 * A zone drawn on the robot's map: its [id], its outline [points] (map coordinates), where its
 * label sits ([labelPosition], none where it has no label), its [type] and the [area] the map editor
 * edits.
 */
data class MapZone(
    val id: String,
    val points: List<Offset>,
    val labelPosition: Offset? = null,
    val type: MapZoneType = MapZoneType.Clean,
    val area: ZoneArea = ZoneArea(),
)
