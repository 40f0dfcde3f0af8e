package services

import geometry.Point

/** Hands taps on the robot map (in map coordinates) to whoever listens. */
class MapInteractionService {
    private val listeners = mutableListOf<(Point) -> Unit>()

    fun addTapListener(listener: (Point) -> Unit) {
        listeners.add(listener)
    }

    fun removeTapListener(listener: (Point) -> Unit) {
        listeners.remove(listener)
    }

    fun onTap(point: Point) {
        listeners.toList().forEach { it(point) }
    }
}
