package widgets

import androidx.compose.ui.unit.Constraints

/** Layout constraints in the compiled form its callers use. */
object ConstraintsFactory {
    /** At most [maxWidth] pixels wide, at least [minHeight] high ([defaults]: the compiled defaults' mask). */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun create(maxWidth: Int, minHeight: Int, defaults: Int): Constraints =
        Constraints(maxWidth = maxWidth.coerceAtLeast(0), minHeight = minHeight.coerceAtLeast(0))
}
