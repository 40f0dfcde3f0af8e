// Adapter, not library code: the R8-merged name of kotlin.math's roundToInt (i).
package FA

import kotlin.math.roundToInt

object a_2 {
    fun i(value: Float): Int = value.roundToInt()
}
