package geometry

import androidx.compose.ui.geometry.Offset
import kotlin.math.cos
import kotlin.math.sin

/**
 * How map coordinates land on the view: scaled by [scale], turned by [rotation] degrees about the
 * map origin, then moved by [offset].
 */
data class MapProjection(
    val scale: Float = 1f,
    val offset: Offset = Offset.Zero,
    val rotation: Float = 0f,
) {
    /** The view position of the map point [point]. */
    fun toView(point: Point): Offset {
        val radians = Math.toRadians(rotation.toDouble())
        val c = cos(radians).toFloat()
        val s = sin(radians).toFloat()
        val x = point.x * scale
        val y = point.y * scale
        return Offset(x * c - y * s + offset.x, x * s + y * c + offset.y)
    }
}
