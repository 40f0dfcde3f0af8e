package mapevents

import cleaning.CleaningArea
import geometry.Point
import map.VirtualWall

/** Something the user changed on the robot map. */
sealed interface MapEvent

/** The line splitting a room moved, or was removed (null). */
data class SplitLineChanged(val line: Pair<Point, Point>?) : MapEvent

/** The spot cleaning area was placed or moved (in map coordinates). */
data class SpotAreaChanged(val area: CleaningArea) : MapEvent

/** The virtual wall being edited was placed or moved (in map coordinates), or removed (null). */
data class VirtualWallChanged(val wall: VirtualWall?) : MapEvent

/** Receives the map's events. */
fun interface MapEventListener {
    fun onMapEvent(event: MapEvent)
}

/** Hands each posted event to every registered listener. */
class MapEventBus {
    private val listeners = mutableListOf<MapEventListener>()

    fun register(listener: MapEventListener) {
        if (listener !in listeners) listeners.add(listener)
    }

    fun unregister(listener: MapEventListener) {
        listeners.remove(listener)
    }

    fun post(event: MapEvent) {
        listeners.toList().forEach { it.onMapEvent(event) }
    }
}
