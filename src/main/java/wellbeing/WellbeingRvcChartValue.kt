/*
 * Holds one chart point: a date, its display label and a Float value.
 */
package wellbeing

import kotlinx.datetime.LocalDate as LocalDateValue

data class WellbeingRvcChartValue(
    @JvmField val date: LocalDateValue,
    val dateLabel: String,
    val value: Float
)
