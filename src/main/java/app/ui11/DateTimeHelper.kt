package app.ui11

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.toLocalDateTime

/** Dates as the warranty cache keeps them: in the device's time zone. */
object DateTimeHelper {
    /** The current moment. */
    fun now(): Instant = Clock.System.now()

    /** The calendar day of [instant] in the device's time zone, as the date-time its day starts at. */
    fun toLocalDate(instant: Instant): LocalDateTime {
        val zone = TimeZone.currentSystemDefault()
        return instant.toLocalDateTime(zone).date.atStartOfDayIn(zone).toLocalDateTime(zone)
    }
}
