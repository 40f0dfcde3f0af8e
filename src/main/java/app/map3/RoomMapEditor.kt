package app.map3

import androidx.compose.ui.geometry.Offset
import app.map.MapMode
import app.viewmodel2.FlowViewModel
import app.visuals.Viewport
import appliance.config.GeometryOps
import mapmodel.MapState
import mapmodel.MapWall
import mapmodel.MapZone
import mapmodel.ZoneArea
import Kt.RoutineEvent
import geometry.MapPoint

class RoomMapEditor(
    val flowViewModel: FlowViewModel,
    val geometryOps: GeometryOps,
) {
    /** What the map screen is doing (showing the map, following the robot, editing a zone ...). */
    var mode: MapMode = MapMode.Normal

    /** The map shown: its rooms and zones (map coordinates). */
    var mapData: MapState = MapState()

    /** The zone picked for editing; null when none is. */
    var selectedZone: MapZone? = null

    /** The zone whose edit handles are shown; null when none is. */
    var highlightedZone: MapZone? = null

    /** Where the map is moved to on screen (pixels), how much it is zoomed and turned (degrees). */
    var offset: Offset = Offset.Zero
    var scale: Float = 1f
    var rotation: Float = 0f

    /** How far (screen pixels) a tap may land from a wall or handle and still pick it. */
    var hitRadius: Float = 48f

    /** The geometry the editor works out taps and outlines with. */
    val mapper: GeometryOps
        get() = geometryOps

    /** The wall and the zone area being edited (screen coordinates); null when none is. */
    var editedWall: MapWall? = null
    var editedArea: ZoneArea? = null

    /** The rooms picked for a routine; kept from the [RoutineEvent]s the editor sends. */
    private var roomSelection: List<Any?>? = null

    /** Where the editor's events go: the store; a routine's room pick is kept by the editor too. */
    val events = Events()

    inner class Events {
        fun dispatch(event: Any) {
            if (event is RoutineEvent) roomSelection = event.rooms
            flowViewModel.dispatch(event)
        }
    }

    /** The rooms picked for a routine, null when none were. */
    fun selectedRooms(): List<Any?>? = roomSelection

    /** The room whose outline holds [point] (map coordinates), null when none does. */
    fun findRoomAt(point: Offset): Any? = mapData.rooms.firstOrNull { room ->
        val outline = (room as? MapZone)?.points ?: (room as? List<*>)?.filterIsInstance<Offset>() ?: emptyList()
        outline.size >= 3 && mapper.contains(point, outline)
    }

    /** [wall] as drawn on screen: turned [rotation] degrees, scaled by [scale], moved by [offset]. */
    fun projectWall(wall: MapWall, offset: Offset, scale: Float, rotation: Float): MapWall {
        val ends = mapper.translateAll(offset, mapper.transformAll(wall.ends.toList(), scale, rotation))
        return wall.copy(ends = Pair(ends[0], ends[1]))
    }

    /** [points] (map coordinates) as drawn on screen with the editor's offset, scale and rotation. */
    fun projectPoints(points: List<Offset>): List<Offset> =
        mapper.translateAll(offset, mapper.transformAll(points, scale, rotation))

    /** The sides of the closed outline through [vertices]. */
    fun toSegments(vertices: List<MapPoint>): List<Pair<MapPoint, MapPoint>> =
        if (vertices.size < 2) emptyList() else vertices.indices.map { vertices[it] to vertices[(it + 1) % vertices.size] }

    /**
     * How the map is placed in a [width] by [height] pixel area: with [fit], scaled (the same in
     * both directions) so that all its rooms and zones fit, else at scale 1; the middle of the map
     * put at ([centerX], [centerY]). An empty map sits at scale 1 with its origin at the centre.
     */
    fun computeViewport(width: Float, height: Float, centerX: Float, centerY: Float, fit: Boolean): Viewport {
        val points = mapData.rooms.flatMap { room ->
            (room as? MapZone)?.points ?: (room as? List<*>)?.filterIsInstance<Offset>() ?: emptyList()
        } + mapData.zones.flatMap { it.points }
        if (points.isEmpty()) return Viewport(1f, 1f, centerX, centerY)
        val minX = points.minOf { it.x }
        val maxX = points.maxOf { it.x }
        val minY = points.minOf { it.y }
        val maxY = points.maxOf { it.y }
        val mapWidth = maxX - minX
        val mapHeight = maxY - minY
        val scale = if (!fit || mapWidth <= 0f || mapHeight <= 0f) 1f else minOf(width / mapWidth, height / mapHeight)
        return Viewport(scale, scale, centerX - (minX + mapWidth / 2f) * scale, centerY - (minY + mapHeight / 2f) * scale)
    }
}
