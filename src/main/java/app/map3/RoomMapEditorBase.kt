package app.map3

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import app.connectivity2.DatadogLogger
import app.map.Color2
import app.map.MapEditMode
import app.viewmodel2.FlowViewModel
import appliance.ApplianceFlag
import appliance.config.GeometryOps
import geometry.AngleUnit
import map.MapTransformState
import mapmodel.MapEventSink
import mapmodel.MapGeometry
import mapmodel.MapState
import mapmodel.MapZone
import mapmodel.ZoneEditSession
import maplayers.MapLayerOptions
import reflect.Annotated
import app.zones.ZoneType

/**
 * The room map editors (RoomMapEditorA, driven by room data; RoomMapEditorB, driven by the map
 * state): the map they show, how it is drawn, the gestures that move it and the zone being edited.
 */
abstract class RoomMapEditorBase(
    @JvmField val flowViewModel: FlowViewModel,
    geometryOps: GeometryOps,
) {
    abstract fun setMapState(state: MapState)

    abstract val rooms: List<*>

    abstract val zoom: Float

    abstract val height: Float

    abstract fun setRoomData(data: Color2)

    abstract val renderer: GeometryOps

    abstract fun buildPath(useRoomPoints: Boolean): ApplianceFlag?

    /** The layers drawn, the edit mode, pixels per dp, the unit of rotations and the screen's content, as last given to [updateMap]. */
    var layerOptions: MapLayerOptions = MapLayerOptions()
        private set
    var mode: MapEditMode? = null
        private set
    var pixelsPerDp: Float = 1f
        private set
    var angleUnit: AngleUnit = AngleUnit.Degrees
        private set
    var content: Annotated? = null
        private set

    /** Where the map was last tapped (screen coordinates); null before the first tap. */
    var lastTap: Offset? = null
        private set

    /** The zone being edited; null when none is. */
    var editingZone: Any? = null

    /** The edit of a zone under way; null while no zone is edited. */
    var editSession: ZoneEditSession? = null

    /** How far the map is moved on the screen (the pan of the last transform gesture). */
    var pan: Offset = Offset.Zero
        private set

    /** How far the map is turned, in degrees (the rotation of the last transform gesture). */
    var rotation: Float = 0f
        private set

    /** The map's plane, for turning screen points into map points. */
    val geometry: MapGeometry = MapGeometry()

    /** Where the events of an edit go: the store of the map screen. */
    val eventSink: MapEventSink = MapEventSink { flowViewModel.dispatch(it) }

    /** [zone] when [point] (map coordinates) lies inside its outline; null otherwise. */
    fun hitTest(point: Offset, zone: MapZone): MapZone? {
        val points = zone.points
        if (points.size < 3) return null
        var inside = false
        var j = points.lastIndex
        for (i in points.indices) {
            val a = points[i]
            val b = points[j]
            if ((a.y > point.y) != (b.y > point.y) &&
                point.x < (b.x - a.x) * (point.y - a.y) / (b.y - a.y) + a.x
            ) {
                inside = !inside
            }
            j = i
        }
        return if (inside) zone else null
    }

    /** Begins the edit of [target], keeping the map's [pan], [zoom], [applianceRotation] and the home base's size. */
    fun createEditSession(
        target: MapZone,
        pan: Offset,
        zoom: Float,
        applianceRotation: Float,
        homeDiameterPx: Float,
    ): ZoneEditSession {
        editingZone = target
        return ZoneEditSession(target, pan, zoom, applianceRotation, homeDiameterPx)
    }

    /** The outline points of [zone] that the edit starts from. */
    fun prepareZone(zone: MapZone): List<Offset> = zone.points.toList()

    /** Takes the map [state] and how it is to be drawn. */
    fun updateMap(
        state: MapState,
        options: MapLayerOptions,
        mode: MapEditMode,
        pixelsPerDp: Float,
        angleUnit: AngleUnit,
        content: Annotated,
    ) {
        setMapState(state)
        layerOptions = options
        this.mode = mode
        this.pixelsPerDp = pixelsPerDp
        this.angleUnit = angleUnit
        this.content = content
    }

    /** The zone being edited in a mode that edits zones of [zoneType]; a mode that edits none ([zoneType] null) ends the edit. */
    fun updateEditingZone(zoneType: ZoneType?): Any? {
        if (zoneType == null) editingZone = null
        return editingZone
    }

    /** Pinch, pan and rotate: each gesture scales, moves and turns [transform]. */
    suspend fun handleTransformGestures(scope: PointerInputScope, transform: MutableState<MapTransformState>) {
        scope.detectTransformGestures { _, pan, gestureZoom, gestureRotation ->
            val current = transform.value.transform
            this@RoomMapEditorBase.pan = current.offset + pan
            this@RoomMapEditorBase.rotation = current.rotation + gestureRotation
            transform.value = MapTransformState(
                current.copy(
                    scale = current.scale * gestureZoom,
                    offset = current.offset + pan,
                    rotation = current.rotation + gestureRotation,
                )
            )
        }
    }

    /** Taps: each is kept as [lastTap] and logged at debug level. */
    suspend fun handleTapGestures(scope: PointerInputScope, logger: DatadogLogger) {
        scope.detectTapGestures(onTap = { position ->
            lastTap = position
            logger.logDebug("map tap at ${position.x},${position.y}")
        })
    }
}
