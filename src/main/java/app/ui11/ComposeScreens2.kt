package app.ui11

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.drawscope.scale
import app.map.MapEditMode
import app.mapeditor.model.MapDisplayState
import app.robot.maps.RobotMap2
import app.zones.model.ZoneKind
import app.zones.model.ZoneShape

/** The robot map's parts that the zone editor draws. */
object ComposeScreens2 {
    /**
     * The zones of [map], as outlines at the zoom and offset of [displayState]: clean zones in the
     * primary colour, avoid zones in the error colour, the zone in focus filled; while a zone is
     * being drawn in [editorMode], its outline too.
     */
    @Composable
    fun MapContent(map: RobotMap2, displayState: MapDisplayState, editorMode: MapEditMode, editedShape: ZoneShape? = null) {
        val clean = MaterialTheme.colorScheme.primary
        val avoid = MaterialTheme.colorScheme.error
        Canvas(modifier = Modifier.fillMaxSize()) {
            translate(displayState.offsetX, displayState.offsetY) {
                scale(displayState.scale, Offset.Zero) {
                    map.zones.orEmpty().forEach { zone ->
                        val path = zone.shape?.toPath() ?: return@forEach
                        val color = if (zone.kind == ZoneKind.Avoid) avoid else clean
                        if (zone.id == displayState.focusedZoneId) drawPath(path, color.copy(alpha = 0.3f))
                        drawPath(path, color, style = Stroke(width = 3f))
                    }
                    if (editorMode != MapEditMode.ZoneEditor && editedShape != null) {
                        drawPath(editedShape.toPath(), clean, style = Stroke(width = 4f))
                    }
                }
            }
        }
    }

    private fun ZoneShape.toPath(): Path = Path().apply {
        points.forEachIndexed { index, point -> if (index == 0) moveTo(point.x, point.y) else lineTo(point.x, point.y) }
        close()
    }
}
