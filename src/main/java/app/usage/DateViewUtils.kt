package app.usage

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime

/** Date helpers of the usage screens. */
object DateViewUtils {
    /** The start (00:00) of [date]. */
    fun toLocalDateTime(date: LocalDate): LocalDateTime =
        LocalDateTime(date.year, date.monthNumber, date.dayOfMonth, 0, 0, 0, 0)
}
