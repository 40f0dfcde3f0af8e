package app.ui11

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import app.map.MapEditMode
import app.map3.RoomMapEditorBase
import map.MapTransformState
import mapmodel.MapState
import mapstyle.ZoneStyle
import reflect.Annotated

/**
 * The robot map drawn by [editor]: the outline of each room of [mapState] and each zone, filled
 * and outlined in [zoneStyle]. The live and history maps show no zones; [showOverlay] draws the
 * room outlines a second time on top of the zones.
 */
@Composable
fun RoomMapCanvas(
    editor: RoomMapEditorBase,
    mapMode: MapEditMode,
    mapState: MapState,
    zoneStyle: ZoneStyle,
    state: Annotated,
    showOverlay: Boolean,
    transform: MutableState<MapTransformState>,
) {
    val rooms = editor.rooms.mapNotNull { pointsOf(it) }
    val zones = if (mapMode == MapEditMode.Live || mapMode == MapEditMode.History) emptyList()
    else mapState.zones.mapNotNull { pointsOf(it) }
    Canvas(modifier = Modifier.fillMaxSize()) {
        val strokeWidth = zoneStyle.strokeWidth.toPx()
        rooms.forEach { drawOutline(it, zoneStyle, strokeWidth) }
        zones.forEach { points ->
            val path = pathOf(points)
            drawPath(path, zoneStyle.fill)
            drawPath(path, zoneStyle.stroke, style = Stroke(width = strokeWidth))
        }
        if (showOverlay) rooms.forEach { drawOutline(it, zoneStyle, strokeWidth) }
    }
}

/** The points of a room or zone given as a list of offsets; null for anything else or fewer than two points. */
private fun pointsOf(shape: Any?): List<Offset>? =
    ((shape as? mapmodel.MapZone)?.points ?: (shape as? List<*>)?.filterIsInstance<Offset>())?.takeIf { it.size >= 2 }

private fun pathOf(points: List<Offset>): Path = Path().apply {
    moveTo(points.first().x, points.first().y)
    points.drop(1).forEach { lineTo(it.x, it.y) }
    close()
}

private fun DrawScope.drawOutline(points: List<Offset>, zoneStyle: ZoneStyle, strokeWidth: Float) {
    drawPath(pathOf(points), zoneStyle.stroke, style = Stroke(width = strokeWidth))
}
