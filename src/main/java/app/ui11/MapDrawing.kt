/*
 * Draws the robot map with Compose. The floor, carpet, door, avoid-zone, virtual-wall and
 * cleaning-path areas share one canvas, and the labels and room names are offset Text nodes.
 * Chargers and the robot are circles. Every point is multiplied by the scale. drawMapLayers also
 * shifts everything by the top-left corner of the bounds. The private drawArea is the one path
 * builder the area layers share: it either closes and fills an area or strokes it open.
 */
package app.ui11

import android.content.Context
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.map.MapMode
import app.mapdata.MapArea
import app.mapdata.MapLabel
import app.mapdata.MapRoomArea
import app.maplayers.MapLayerVisibility
import kotlin.math.roundToInt

// The robot map's drawing, in map coordinates times the map's scale.

private fun DrawScope.drawArea(area: MapArea, scale: Float, color: Color, filled: Boolean) {
    // A path needs at least one segment, so areas with no points or one point draw nothing. An
    // empty cleaning path is skipped here as well.
    if (area.points.size < 2) return
    val path = Path()
    // The first point starts the path and each later point adds a line. For example, points (1,2)
    // and (3,4) at scale 10 give moveTo(10,20) and then lineTo(30,40).
    area.points.forEachIndexed { i, p -> if (i == 0) path.moveTo(p.x * scale, p.y * scale) else path.lineTo(p.x * scale, p.y * scale) }
    if (filled) {
        // Closing the path joins the last point back to the first, so the fill covers the whole
        // polygon.
        path.close()
        drawPath(path, color)
    } else {
        // Stroked areas stay open, so a line from the last point back to the first is never drawn.
        drawPath(path, color, style = Stroke(width = 3f))
    }
}

/** The map's floor [layers], carpets, doors, avoid zones, virtual walls, the cleaned [path] and the [labels]. */
@JvmName("drawMapLayers")
@Composable
fun drawMapLayers(
    layers: List<MapArea>,
    avoidZones: List<MapArea>,
    virtualWalls: List<MapArea>,
    path: List<Offset>,
    mode: MapMode,
    scale: Float,
    carpets: List<MapArea>,
    doors: List<MapArea>,
    bounds: Rect,
    labels: List<MapLabel>,
) {
    Box(Modifier.fillMaxSize()) {
        Canvas(Modifier.fillMaxSize()) {
            // Shifting by the scaled bounds corner puts that corner at the canvas origin. For
            // example, bounds.left 5 at scale 2 gives a shift of -10, so map x 5 is drawn at x 0.
            translate(-bounds.left * scale, -bounds.top * scale) {
                // The draw order sets the stacking: floor first, then carpets, doors, avoid zones
                // and walls, with the path drawn last and on top.
                layers.forEach { drawArea(it, scale, Color(0xFFDDE3EA), true) }
                carpets.forEach { drawArea(it, scale, Color(0x33795548), true) }
                doors.forEach { drawArea(it, scale, Color.Gray, false) }
                avoidZones.forEach { drawArea(it, scale, Color(0x55E53935), true) }
                virtualWalls.forEach { drawArea(it, scale, Color(0xFFE53935), false) }
                // The path points are wrapped in a MapArea so drawArea strokes them like the
                // walls. The path is a darker blue in Live mode and a lighter blue in every other
                // mode.
                drawArea(MapArea(0, path), scale, if (mode == MapMode.Live) Color(0xFF1E88E5) else Color(0xFF90CAF9), false)
            }
        }
        // Labels repeat the canvas shift by hand because they sit outside the translate block. For
        // example, label x 12 with bounds.left 2 at scale 3 gives an offset of 30 px.
        labels.forEach { label ->
            Text(label.text, Modifier.offset { IntOffset(((label.position.x - bounds.left) * scale).roundToInt(), ((label.position.y - bounds.top) * scale).roundToInt()) })
        }
    }
}

/** The rooms' names (and floor types where [showFloorType]) on the map; chosen rooms in bold. */
@JvmName("drawRoomLabels")
@Composable
fun drawRoomLabels(
    rooms: List<MapRoomArea>,
    scale: Float,
    zoom: Float,
    roomSelection: Set<Int>,
    context: Context,
    background: Color,
    textColor: Color,
    showFloorType: Boolean,
) {
    Box(Modifier.fillMaxSize()) {
        // Room centres are multiplied by both scale and zoom, with no bounds shift. For example,
        // centre x 10 at scale 2 and zoom 1.5 gives 30 px. The floor type goes on a second line
        // only when the flag is set and the room has one.
        rooms.forEach { room ->
            val text = if (showFloorType && room.floorType != null) "${room.name}\n${room.floorType}" else room.name
            Text(
                text,
                Modifier.offset { IntOffset((room.center.x * scale * zoom).roundToInt(), (room.center.y * scale * zoom).roundToInt()) }
                    .background(background).padding(4.dp),
                color = textColor,
                fontWeight = if (room.id in roomSelection) FontWeight.Bold else null,
            )
        }
    }
}

/** The map's chargers. */
@JvmName("drawChargers")
@Composable
fun drawChargers(chargers: List<Offset>, scale: Float, layers: MapLayerVisibility, mode: MapMode) {
    Canvas(Modifier.fillMaxSize()) {
        // Each charger is a green circle of radius 8 px at its scaled point, with no bounds shift.
        chargers.forEach { drawCircle(Color(0xFF43A047), radius = 8f, center = Offset(it.x * scale, it.y * scale)) }
    }
}

/** The robot at [position], or on its [dock] while its position is unknown. */
@JvmName("drawRobot")
@Composable
fun drawRobot(position: Offset?, dock: Offset?, highlighted: Boolean, scale: Float) {
    // A known position wins over the dock. When both are null, the function returns before any
    // canvas is composed.
    val at = position ?: dock ?: return
    Canvas(Modifier.fillMaxSize()) {
        drawCircle(if (highlighted) Color(0xFFFFA000) else Color(0xFF1E88E5), radius = 12f, center = Offset(at.x * scale, at.y * scale))
    }
}
