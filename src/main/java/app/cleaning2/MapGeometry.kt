package app.cleaning2

import androidx.compose.ui.geometry.Offset
import app.device.ContourLookupTables
import app.map.pose.WallKey
import appliance.config.GeometryOps
import appliance.config.Pose
import grid.Bounds
import walls.WallSegment
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin

// The geometry CleaningMapBuilder uses, on the map's points.

/** [point] rotated by [rotationDegrees] about the origin, its x then scaled by [flip] (-1 mirrors it). */
internal fun GeometryOps.transform(point: Offset, flip: Float, rotationDegrees: Float): Offset {
    val angle = Math.toRadians(rotationDegrees.toDouble())
    val c = cos(angle).toFloat()
    val s = sin(angle).toFloat()
    return Offset((point.x * c - point.y * s) * flip, point.x * s + point.y * c)
}

/** The polygon moved [amount] toward its centre. */
internal fun GeometryOps.inset(polygon: List<Offset>, amount: Float): List<Offset> = offsetFromCentre(polygon, -amount)

/** The polygon moved [amount] away from its centre. */
internal fun offsetFromCentre(polygon: List<Offset>, amount: Float): List<Offset> {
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

/** The square covering both [first] (where set) and [second]. */
internal fun ContourLookupTables.unionBounds(first: Bounds?, second: Bounds): Bounds {
    if (first == null || first.size.isInfinite()) return second
    if (second.size.isInfinite()) return first
    val x = min(first.x, second.x)
    val y = min(first.y, second.y)
    val side = max(max(first.x + first.size, second.x + second.size) - x, max(first.y + first.size, second.y + second.size) - y)
    return Bounds(x, y, side)
}

/** The offsets of a persisted map's crumbs (untyped lists): the wall segments among them, with the transforms among its transforms. */
internal fun toOffsets(walls: List<Any?>, transforms: List<Any?>): ArrayList<Offset> =
    CleaningMapBuilder.toOffsets(walls.filterIsInstance<WallSegment>(), transforms.filterIsInstance<WallKey>())

/** The charger's pose on a persisted map, whose transforms are an untyped list. */
internal fun CleaningMapBuilder.toPose(
    charger: WallKey?,
    transforms: List<Any?>,
    rotationDegrees: Float,
    flip: Float,
): Pose? = toPose(charger, transforms.filterIsInstance<WallKey>(), rotationDegrees, flip)
