package app.ui11

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import areas.CleaningArea
import theme.AppTheme

// Parts of the robot map content (MapContent in MapScreens.kt).

/** The live map's card: its corners rounded. */
fun Modifier.liveMapStyle(): Modifier = clip(RoundedCornerShape(16.dp))

/**
 * The zone being edited over the map (when it is a cleaning area): its outline, filled, and, when
 * [showHandles], a handle at each of its corners.
 */
@Composable
fun ZoneEditorOverlay(zone: Any?, showHandles: Boolean) {
    val area = zone as? CleaningArea ?: return
    val fill = AppTheme.colors.zoneFill
    val stroke = AppTheme.colors.zoneStroke
    val strokeWidth = AppTheme.dimensions.mapZone.strokeWidth
    val handleRadius = AppTheme.handleSize.radius
    Canvas(Modifier.fillMaxSize()) {
        val path = zoneToPath(area)
        drawPath(path, fill.copy(alpha = 0.5f))
        drawPath(path, stroke, style = Stroke(strokeWidth.toPx()))
        if (showHandles) {
            area.points.forEach { drawCircle(stroke, handleRadius.toPx(), Offset(it.x, it.y)) }
        }
    }
}
