package app.util

import java.time.LocalDate

/** Month helpers of the care history routes. */
object MonthDates {
    /** The month of [date] as its number (1-12), as the history routes pass it. */
    fun monthValue(date: LocalDate): Int = date.monthValue
}
