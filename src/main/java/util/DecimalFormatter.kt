package util

import java.text.DecimalFormat

/** Amounts as the usage summaries show them: at most one decimal, in the device's number format ("1.5", "12"). */
object DecimalFormatter {
    fun format(amount: Double): String = DecimalFormat("0.#").format(amount)
}
