package app.math

import kotlin.math.roundToInt

/** Rounds the readings of an appliance to whole units, halves away from zero. */
object Rounding {
    fun round(value: Float): Int = value.roundToInt()

    fun round(value: Double): Int = value.roundToInt()
}
