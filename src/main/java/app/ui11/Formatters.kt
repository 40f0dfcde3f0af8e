package app.ui11

import java.util.Locale

/** Values as text, for comparing and showing them (app.ui10.UiHelpers.listsMatch). */
object Formatters {

    /**
     * [value] as text: a number with [decimals] decimal places (ROOT locale, so "1.50"), anything
     * else as its own text; null gives "".
     */
    fun format(decimals: Int, value: Any?): String = when (value) {
        null -> ""
        is Number -> String.format(Locale.ROOT, "%.${decimals}f", value.toDouble())
        else -> value.toString()
    }
}
