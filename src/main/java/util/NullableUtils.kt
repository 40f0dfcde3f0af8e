package util

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/** The current date as the usage history headers read it: now, as the device's calendar date. */
object NullableUtils {
    /** The current moment. */
    fun current(): Instant = Clock.System.now()

    /** [instant] as the device's calendar date, read with [CalendarDate.get]. */
    fun wrap(instant: Instant): CalendarDate = CalendarDate(instant.toLocalDateTime(TimeZone.currentSystemDefault()).date)
}

/** A calendar date held for reading. */
class CalendarDate(private val date: LocalDate) {
    fun get(): LocalDate = date
}
