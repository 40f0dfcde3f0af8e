package mapmodel

import androidx.compose.ui.geometry.Offset
import kotlin.math.cos
import kotlin.math.sin

/**
 * The edit of one zone of the map: the [target] zone, and the map's [pan], [zoom] and
 * [applianceRotation] and the home base's diameter in pixels ([homeDiameterPx]) when the edit began.
 */
data class ZoneEditSession(
    val target: MapZone,
    val pan: Offset,
    val zoom: Float,
    val applianceRotation: Float,
    val homeDiameterPx: Float,
)

/** Where the map editor sends the events of an edit (the screen's store). */
fun interface MapEventSink {
    fun send(event: Any)
}

/** The map's plane: turns points between screen and map coordinates. */
class MapGeometry {
    /** [point] scaled by [scale] and turned by [rotation] degrees about the origin. */
    fun transform(point: Offset, scale: Float, rotation: Float): Offset {
        val radians = Math.toRadians(rotation.toDouble())
        val c = cos(radians).toFloat()
        val s = sin(radians).toFloat()
        val x = point.x * scale
        val y = point.y * scale
        return Offset(x * c - y * s, x * s + y * c)
    }
}
