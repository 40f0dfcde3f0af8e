package app.ui10

import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime

/**
 * Date-time conversions between instants and wall-clock times in a given zone, under the name the
 * serializers and schedulers call them by; each hands on to kotlinx-datetime.
 */
object ClockUtil {
    /** The instant at which the wall clock of [timeZone] shows [dateTime]. */
    fun toInstant(dateTime: LocalDateTime, timeZone: TimeZone): Instant = dateTime.toInstant(timeZone)

    /** The wall-clock time that [instant] shows in [timeZone]. */
    fun toLocalDateTime(instant: Instant, timeZone: TimeZone): LocalDateTime = instant.toLocalDateTime(timeZone)

    /** Same as [toLocalDateTime], under the short name the nudge controllers use. */
    fun toLocal(instant: Instant, timeZone: TimeZone): LocalDateTime = instant.toLocalDateTime(timeZone)
}
