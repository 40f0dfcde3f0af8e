package time

import kotlinx.datetime.LocalDate

/** The month of a date as the month name lookups take it: its number, 1 (January) to 12. */
object MonthConverter {
    fun toMonth(date: LocalDate): Int = date.monthNumber
}
