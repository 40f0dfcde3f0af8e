// Stands in for Compose's packed value helpers, which the library keeps internal; the merged lambda app.ui.SwitchLambda names it here.

package util

import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.compose.ui.input.pointer.PointerInputChange
import tracking.DragVelocityTracker

/** Two ints packed into one long (the first in the high half). */
object IntPairs {
    fun pack(first: Int, second: Int): Long = (first.toLong() shl 32) or (second.toLong() and 0xFFFFFFFFL)
}

/** Two floats packed into one long (the first in the high half). */
object FloatPairs {
    fun pack(first: Float, second: Float): Long =
        (first.toRawBits().toLong() shl 32) or (second.toRawBits().toLong() and 0xFFFFFFFFL)
}

/** A destination and the graphs above it, nearest first. */
object DestinationHierarchy {
    fun of(destination: NavDestination): Sequence<NavDestination> = destination.hierarchy
}

/** Feeds pointer changes to velocity trackers. */
object VelocityInput {
    fun addChange(tracker: DragVelocityTracker, change: PointerInputChange) {
        tracker.add(change.uptimeMillis, change.position.x, change.position.y)
    }
}
