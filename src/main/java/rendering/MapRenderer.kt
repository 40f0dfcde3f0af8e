package rendering

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import geometry.MapPoint

/**
 * Draws the layers of the robot map. A layer is a list of shapes; a shape is a list of map points
 * (a polygon when [fill] is asked for, else a line through the points) or a single point.
 */
class MapRenderer {

    /** Fills the whole canvas with the floor colour. */
    fun drawFloor(scope: DrawScope, color: Color) {
        scope.drawRect(color)
    }

    /**
     * Draws each shape of [layer] in [color]: filled polygons when [fill], else lines [strokeWidth]
     * wide (divided by [scale], so they keep their width on screen).
     */
    fun drawLayer(scope: DrawScope, layer: List<*>?, color: Color, fill: Boolean, strokeWidth: Float, scale: Float) {
        layer.orEmpty().forEach { shape ->
            when (shape) {
                is MapPoint -> scope.drawCircle(color, strokeWidth / scale, Offset(shape.x, shape.y))
                is List<*> -> {
                    val points = shape.filterIsInstance<MapPoint>()
                    if (points.size < 2) return@forEach
                    val path = Path().apply {
                        moveTo(points[0].x, points[0].y)
                        points.drop(1).forEach { lineTo(it.x, it.y) }
                        if (fill) close()
                    }
                    if (fill) scope.drawPath(path, color) else scope.drawPath(path, color, style = Stroke(strokeWidth / scale))
                }
            }
        }
    }
}
