package app.numbers

import kotlin.math.roundToInt

/** Number formatting helpers of the appliance cards. */
object NumberUtils {
    /** [value] rounded to the nearest whole number. */
    @JvmStatic
    fun toRoundedInt(value: Float): Int = value.roundToInt()
}
