/*
 * Maps a point to its horizontal and vertical distances from the line y = scale·x + offset.
 */
package appliance.config
import androidx.compose.ui.geometry.Offset as FloatPoint

import kotlin.math.abs

class PointTransform(
    private val offset: Float,
    private val scale: Float,
) : (FloatPoint) -> FloatPoint {
    override fun invoke(point: FloatPoint): FloatPoint {
        with(point) {
            return FloatPoint(
                x = abs((y - offset) / scale - x),
                y = abs((scale * x) + offset - y)
            )
        }
    }
}
