package appliance.config

import androidx.compose.ui.geometry.Offset
import appliance.ApplianceFlag

/**
 * The geometry helper of the robot cleaner's map editors, shared through Koin (a single of the
 * map module). The editors take it by constructor.
 */
class GeometryOps {
    /** The map height the editors' geometry is drawn for; a map of another height scales by height / baseHeight. */
    @JvmField
    val baseHeight: Float = 1f

    /** The outline through [points] as a closed polygon (the room editor's path, built once). */
    fun measure(points: List<*>): ApplianceFlag = toPath(toPolygon(points.filterIsInstance<Offset>()))

    /** [points] (the Offsets among them) scaled by [scale] about the origin. */
    fun scalePoints(points: List<*>, scale: Float): List<Offset> =
        points.filterIsInstance<Offset>().map { Offset(it.x * scale, it.y * scale) }

    /** The unit the editors' own angles are given in, per degree (1: angles are degrees). */
    val unit: Float = 1f

    /** [point] moved by [origin]. */
    fun translate(point: Offset, origin: Offset): Offset = point + origin

    /** Each of [points] moved by [offset]. */
    fun translateAll(offset: Offset, points: List<Offset>): List<Offset> = points.map { it + offset }

    /** [point] turned [rotation] degrees about the origin, then scaled by [scale]. */
    fun transform(point: Offset, scale: Float, rotation: Float): Offset {
        val radians = Math.toRadians(rotation.toDouble())
        val cos = kotlin.math.cos(radians).toFloat()
        val sin = kotlin.math.sin(radians).toFloat()
        return Offset((point.x * cos - point.y * sin) * scale, (point.x * sin + point.y * cos) * scale)
    }

    /** Each of [points] turned and scaled as [transform] does. */
    fun transformAll(points: List<Offset>, scale: Float, rotation: Float): List<Offset> =
        points.map { transform(it, scale, rotation) }

    /** Whether [point] lies inside the polygon through [polygon] (even-odd rule). */
    fun contains(point: Offset, polygon: List<Offset>): Boolean {
        var inside = false
        var j = polygon.lastIndex
        for (i in polygon.indices) {
            val a = polygon[i]
            val b = polygon[j]
            if ((a.y > point.y) != (b.y > point.y) && point.x < (b.x - a.x) * (point.y - a.y) / (b.y - a.y) + a.x) {
                inside = !inside
            }
            j = i
        }
        return inside
    }

    companion object {
        /** The path through [points] (the Offsets among them), in their order. */
        @JvmStatic
        fun toPath(points: List<*>): ApplianceFlag = MapPath(points.filterIsInstance<Offset>())

        /** [point] moved by [delta]. */
        @JvmStatic
        fun add(point: Offset, delta: Offset): Offset = point + delta

        /** The distance between [a] and [b]. */
        @JvmStatic
        fun distance(a: Offset, b: Offset): Float = (a - b).getDistance()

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
