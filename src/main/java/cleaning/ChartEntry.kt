package cleaning

import kotlinx.datetime.LocalDate

/**
 * One bar of the cleaning history chart: the [date] it stands for (a day, or the first day of a
 * month), its axis [label] and its [value], the area cleaned; -1 marks a bar without sessions.
 */
data class ChartEntry(
    val date: LocalDate,
    val label: String,
    val value: Float,
)
