package rendering

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import app.appliance.model.Appliance
import app.map.MapMode
import cleaning.CleaningArea
import geometry.AngleUnit
import geometry.EdgeHandle
import geometry.MapPoint
import geometry.Point
import map.FloorMap
import map.VirtualWall
import mapevents.MapEventBus
import mapview.MapRenderOptions
import shapes.Vertex
import kotlin.math.cos
import kotlin.math.sin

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

    /** The robot's heading on the map, [angle] in degrees. */
    data class Heading(val angle: Float = 0f)

    /** Where the map's events go. */
    val eventBus: MapEventBus = MapEventBus()

    var options: MapRenderOptions = MapRenderOptions()
    var floorMap: FloorMap? = null
    var mapMode: MapMode = MapMode.Normal
    var density: Dp = Dp(1f)
    var angleUnit: AngleUnit = AngleUnit.Degrees
    var appliance: Appliance? = null

    /** The size of the view the map is drawn in, in pixels; 0 until it is measured. */
    var viewWidth: Float = 0f
    var viewHeight: Float = 0f

    /** The view transform: map units are multiplied by [scale], turned by [rotation] degrees and moved by [translation]. */
    var scale: Float = 1f
    var rotation: Float = 0f
    var translation: Offset = Offset.Zero

    /** The smallest and largest half size of a marker (spot area, default wall), in map units. */
    var minMarkerSize: Float = 60f
    var maxMarkerSize: Float = 150f

    var heading: Heading = Heading()

    /** The spot cleaning area, the edited virtual wall and the room split line, in view coordinates. */
    var spotArea: CleaningArea? = null
    var virtualWall: VirtualWall? = null
    var splitLine: Pair<Point, Point>? = null

    /** The area the user selected, in view coordinates; none unless one is selected. */
    var selected: CleaningArea? = null

    private var lastWallId = 0

    /** The view centre, in view pixels. */
    val centerX: Float get() = viewWidth / 2f
    val centerY: Float get() = viewHeight / 2f

    /** Takes what the next frame draws. */
    fun update(options: MapRenderOptions, floorMap: FloorMap?, mapMode: MapMode, density: Dp, angleUnit: AngleUnit, appliance: Appliance?) {
        this.options = options
        this.floorMap = floorMap
        this.mapMode = mapMode
        this.density = density
        this.angleUnit = angleUnit
        this.appliance = appliance
    }

    fun selectedArea(): CleaningArea? = selected

    /** A new id for a virtual wall, one above the last. */
    fun nextWallId(): Int = ++lastWallId

    /** The map point of the view point ([x], [y]) under the view transform ([translation], [scale], [rotation] degrees). */
    fun viewToMap(x: Float, y: Float, translation: Offset, scale: Float, rotation: Float): Point {
        val radians = Math.toRadians(-rotation.toDouble())
        val c = cos(radians).toFloat()
        val s = sin(radians).toFloat()
        val dx = (x - translation.x) / scale
        val dy = (y - translation.y) / scale
        return Point(dx * c - dy * s, dx * s + dy * c)
    }

    /** [area] from view to map coordinates. */
    fun areaToMap(area: CleaningArea, translation: Offset, scale: Float, rotation: Float): CleaningArea =
        area.copy(
            vertices = area.vertices.map { viewToMap(it.x, it.y, translation, scale, rotation).let { p -> Vertex(p.x, p.y) } },
            handles = area.handles.map { h -> viewToMap(h.x, h.y, translation, scale, rotation).let { p -> EdgeHandle(p.x, p.y, h.angle - rotation) } },
        )

    /** [wall] from view to map coordinates. */
    fun wallToMap(wall: VirtualWall, translation: Offset, scale: Float, rotation: Float): VirtualWall =
        wall.copy(
            line = Pair(
                viewToMap(wall.line.first.x, wall.line.first.y, translation, scale, rotation),
                viewToMap(wall.line.second.x, wall.line.second.y, translation, scale, rotation),
            ),
            points = wall.points.map { viewToMap(it.x, it.y, translation, scale, rotation) },
        )
}
