package app.device

import androidx.compose.ui.geometry.Offset
import grid.Bounds
import kotlin.math.max

/** Collects the wall polygons of a map and gives their grid coordinates and the square that bounds them. */
class GridBuilder {
    /** The bounds the grid starts from; an infinite side until they are set. */
    var bounds: Bounds = Bounds(0f, 0f, Float.POSITIVE_INFINITY)

    private val points = ArrayList<Offset>()

    fun addPolygons(polygon: List<Offset>) {
        points.addAll(polygon)
    }

    fun xs(): List<Float> = points.map { it.x }

    fun ys(): List<Float> = points.map { it.y }

    /** The square bounding every point added; the start bounds while there are none. */
    fun currentBounds(): Bounds {
        if (points.isEmpty()) return bounds
        val minX = points.minOf { it.x }
        val minY = points.minOf { it.y }
        val side = max(points.maxOf { it.x } - minX, points.maxOf { it.y } - minY)
        return Bounds(minX, minY, side)
    }
}
