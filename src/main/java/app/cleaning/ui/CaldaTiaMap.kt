package app.cleaning.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import app.map.Color2
import app.map.cleaning.ConnectivityApi
import robotmap.MapRoomData
import rvc.WellbeingRvcGeneral

/**
 * The CaldaTia robot's live map: the outline [Color2.points] of [liveMapData] (the points given as
 * offsets), scaled to fit a square [mapWidth] dp wide (0 or less: the available width). The robot
 * [caldaTia], its map slice [caldaTiaState] and the room data [mapState] are what the map belongs to.
 */
@Composable
fun CaldaTiaMap(
    caldaTia: WellbeingRvcGeneral,
    liveMapData: Color2,
    mapWidth: Int,
    caldaTiaState: ConnectivityApi,
    mapState: MapRoomData,
) {
    val points = liveMapData.points.filterIsInstance<Offset>()
    val color = MaterialTheme.colorScheme.primary
    val sized = if (mapWidth > 0) Modifier.width(mapWidth.dp) else Modifier.fillMaxWidth()
    Canvas(modifier = sized.aspectRatio(1f)) {
        if (points.size < 2) return@Canvas
        val minX = points.minOf { it.x }
        val minY = points.minOf { it.y }
        val spanX = (points.maxOf { it.x } - minX).coerceAtLeast(1f)
        val spanY = (points.maxOf { it.y } - minY).coerceAtLeast(1f)
        val scale = minOf(size.width / spanX, size.height / spanY)
        val path = Path()
        points.forEachIndexed { index, point ->
            val x = (point.x - minX) * scale
            val y = (point.y - minY) * scale
            if (index == 0) path.moveTo(x, y) else path.lineTo(x, y)
        }
        path.close()
        drawPath(path, color, style = Stroke(width = 2.dp.toPx()))
    }
}
