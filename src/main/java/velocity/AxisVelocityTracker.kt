// Stands in for Compose's one-axis velocity tracker, which the library keeps internal; the merged lambda app.ui.SwitchLambda names it here.

package velocity

/** The last positions along one axis (time, position) and the velocity they give. */
class AxisVelocityTracker(size: Int = 20) {
    val samples: Array<Any?> = arrayOfNulls(size)
    var index: Int = 0

    fun add(timeMillis: Long, position: Float) {
        samples[index % samples.size] = timeMillis to position
        index++
    }

    /** The velocity in pixels per second from the oldest to the newest sample, within +/- [limit]. */
    fun calculate(limit: Float): Float {
        @Suppress("UNCHECKED_CAST")
        val points = samples.filterNotNull().map { it as Pair<Long, Float> }.sortedBy { it.first }
        if (points.size < 2) return 0f
        val dt = (points.last().first - points.first().first) / 1000f
        if (dt <= 0f) return 0f
        return ((points.last().second - points.first().second) / dt).coerceIn(-limit, limit)
    }
}
