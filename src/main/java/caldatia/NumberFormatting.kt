package caldatia

import java.math.BigDecimal
import java.math.RoundingMode

/** Numbers as text, rounded half up to a number of decimal places (NaN and the infinities by name). */
object NumberFormatting {
    /** [value] rounded half up to [decimals] places (none where negative). */
    fun formatFloat(decimals: Int, value: Float): String = format(value.toString().toDouble(), decimals)

    /** [value] rounded half up to one decimal place, as [formatFloat] rounds a sum's Float. */
    fun formatDouble(value: Double): String = format(value, 1)

    private fun format(value: Double, decimals: Int): String = when {
        value.isNaN() -> "NaN"
        value.isInfinite() -> if (value < 0) "-Infinity" else "Infinity"
        else -> BigDecimal(value.toString()).setScale(maxOf(decimals, 0), RoundingMode.HALF_UP).toPlainString()
    }
}
