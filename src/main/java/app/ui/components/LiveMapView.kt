package app.ui.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import app.map.MapMode
import app.map.cleaning.LiveMapData
import app.map.cleaning.MapController
import app.map.cleaning.MapPoint
import cleaning.ApplianceWrapper

/**
 * The live map of [robot]: the path it has cleaned, the robot and its charger, scaled to the
 * width; a robot in error ([hasError]) is drawn in the error colour. [mode] and [interactive] are
 * kept for the map's other modes; the live map is only shown.
 */
@Composable
fun LiveMapView(robot: ApplianceWrapper, liveMap: LiveMapData, mode: MapMode, hasError: Boolean, interactive: Boolean) {
    val pathColor = MaterialTheme.colorScheme.primary
    val robotColor = if (hasError) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.secondary
    val chargerColor = MaterialTheme.colorScheme.tertiary
    MapCanvas(liveMap, pathColor, robotColor, chargerColor)
}

/** The live map of a robot with rooms: the same drawing as [LiveMapView]; [mapController] keeps the map's place. */
@Composable
fun RoomMapView(robot: ApplianceWrapper, liveMap: LiveMapData, mode: MapMode, mapController: MapController) {
    MapCanvas(
        liveMap,
        MaterialTheme.colorScheme.primary,
        MaterialTheme.colorScheme.secondary,
        MaterialTheme.colorScheme.tertiary,
    )
}

@Composable
private fun MapCanvas(liveMap: LiveMapData, pathColor: Color, robotColor: Color, chargerColor: Color) {
    val points = liveMap.path + listOfNotNull(liveMap.robotPosition, liveMap.chargerPosition)
    Canvas(modifier = Modifier.fillMaxWidth().aspectRatio(1f)) {
        if (points.isEmpty()) return@Canvas
        val minX = points.minOf { it.x }
        val maxX = points.maxOf { it.x }
        val minY = points.minOf { it.y }
        val maxY = points.maxOf { it.y }
        // The whole map fits the canvas, with the same scale on both axes.
        val span = maxOf(maxX - minX, maxY - minY, 1f)
        val scale = minOf(size.width, size.height) / span
        fun toOffset(point: MapPoint) = Offset((point.x - minX) * scale, (point.y - minY) * scale)
        if (liveMap.path.size > 1) {
            val path = Path()
            liveMap.path.forEachIndexed { index, point ->
                val offset = toOffset(point)
                if (index == 0) path.moveTo(offset.x, offset.y) else path.lineTo(offset.x, offset.y)
            }
            drawPath(path, pathColor, style = Stroke(width = 4f))
        }
        liveMap.chargerPosition?.let { drawCircle(chargerColor, radius = 12f, center = toOffset(it)) }
        liveMap.robotPosition?.let { drawCircle(robotColor, radius = 16f, center = toOffset(it)) }
    }
}
