package app.ui10

import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime

/** Conversions between a wall-clock time and an instant in a time zone (TimerActionHandler's stop times). */
object DateTimes {
    /** The instant at which [dateTime] falls in [zone]. */
    fun toInstant(dateTime: LocalDateTime, zone: TimeZone): Instant = dateTime.toInstant(zone)

    /** The wall-clock time of [instant] in [zone]. */
    fun toDateTime(instant: Instant, zone: TimeZone): LocalDateTime = instant.toLocalDateTime(zone)
}

/** The phone's own time zone, under the name TimerActionHandler reads (time.TimeZoneValue.CURRENT). */
val TimeZone.Companion.defaultZone: TimeZone
    get() = currentSystemDefault()
