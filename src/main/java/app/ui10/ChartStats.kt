package app.ui10

import cleaning.ChartEntry

/**
 * Figures over the bars of the cleaning history chart. A bar of -1 stands for a day or month
 * without sessions and counts as no area cleaned.
 */
object ChartStats {
    /** The largest area of the bars, which scales the chart; null without bars. */
    fun maxValue(entries: List<ChartEntry>): Float? = entries.maxOfOrNull { it.value.coerceAtLeast(0f) }

    /** The area cleaned over all bars, in whole units. */
    fun total(entries: List<ChartEntry>): Int = entries.sumOf { it.value.coerceAtLeast(0f).toDouble() }.toInt()
}
