package appliance.config

import androidx.compose.ui.geometry.Offset

/**
 * The geometry helper of the robot cleaner's map editors, shared through Koin (a single of the
 * map module). The editors take it by constructor.
 */
class GeometryOps {
    companion object {
        /** The points as a closed polygon: the first point repeated at the end where it is not already. */
        @JvmStatic
        fun toPolygon(points: List<Offset>): List<Offset> =
            if (points.isEmpty() || points.first() == points.last()) points else points + points.first()

        /** The polygon moved [amount] away from its centre (walls widened by the map preset's inflation). */
        @JvmStatic
        fun inflate(polygon: List<Offset>, amount: Float): List<Offset> {
            if (polygon.isEmpty() || amount == 0f) return polygon
            val cx = polygon.map { it.x }.average().toFloat()
            val cy = polygon.map { it.y }.average().toFloat()
            return polygon.map { p ->
                val dx = p.x - cx
                val dy = p.y - cy
                val length = kotlin.math.sqrt(dx * dx + dy * dy)
                if (length == 0f) p else Offset(p.x + dx / length * amount, p.y + dy / length * amount)
            }
        }
    }
}
