// Stands in for Compose's VelocityTracker, which the library keeps internal; the merged lambda app.ui.SwitchLambda names it here.

package tracking

import velocity.AxisVelocityTracker

/** Tracks a drag's velocity along both axes. */
class DragVelocityTracker {
    val xAxis: Any = AxisVelocityTracker()
    val yAxis: Any = AxisVelocityTracker()
    var packedPosition: Long = 0L

    fun add(timeMillis: Long, x: Float, y: Float) {
        (xAxis as AxisVelocityTracker).add(timeMillis, x)
        (yAxis as AxisVelocityTracker).add(timeMillis, y)
    }
}
