package app.tracking

import kotlin.math.abs

/** Picks values out of the lists of levels the appliance offers (temperatures, dryness levels). */
object DrynessLevelUtil {

    /**
     * The index of the value in [values] nearest to [target] (the first of equally near ones); 0
     * when there is no target, -1 when there are no values.
     */
    fun indexOfClosest(values: List<Int>, target: Int?): Int {
        if (values.isEmpty()) return -1
        if (target == null) return 0
        var best = 0
        for (i in values.indices) {
            if (abs(values[i] - target) < abs(values[best] - target)) best = i
        }
        return best
    }
}
