package app.mapedit

import androidx.compose.ui.geometry.Offset
import app.map.MapMode
import app.mapdata.MapArea
import app.mapdata.MapContent
import app.mapview.MapTransform

/** The avoid zone chosen in the editor, by its id as text. */
data class ZoneSelection(val zoneId: String)

/**
 * The map editor's state: the map, the editing [mode], the chosen zone, wall and rooms, and the
 * robot's last path.
 */
data class MapEditorState(
    val mapContent: MapContent = MapContent(),
    val mode: MapMode = MapMode.Normal,
    val selectedZoneId: String? = null,
    val selectedWall: MapArea? = null,
    val roomSelection: Set<Int> = emptySet(),
    val path: List<Offset> = emptyList(),
) {
    fun selectedZone(): ZoneSelection? = selectedZoneId?.let(::ZoneSelection)

    /** The path shown while the robot reports none of its own. */
    fun defaultPath(): List<Offset> = path

    /**
     * The map's bounds fitted into a [width] by [height] view, centred on ([centerX], [centerY]).
     * While exploring the map is still growing, so it is fitted at half the size.
     */
    fun computeTransform(width: Float, height: Float, centerX: Float, centerY: Float, exploreClean: Boolean): MapTransform {
        val bounds = mapContent.bounds
        val fit = if (bounds.width <= 0f || bounds.height <= 0f) 1f else minOf(width / bounds.width, height / bounds.height)
        val scale = if (exploreClean) fit / 2f else fit
        return MapTransform(scale, 1f, Offset(centerX - bounds.center.x * scale, centerY - bounds.center.y * scale))
    }
}
