package caldatia

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime

/**
 * Date and time helpers of the fridge holiday task and the cooking caches: the current instant,
 * and an instant read as the local date and time of the device's time zone.
 */
object NullableUtils {

    /** The current moment, from the system clock. */
    fun now(): Instant = Clock.System.now()

    /** The current moment, as [now]. */
    fun instant(): Instant = now()

    /** [instant] as a date and time in the device's current time zone. */
    fun toLocalDateTime(instant: Instant): LocalDateTime =
        instant.toLocalDateTime(TimeZone.currentSystemDefault())

    /** The local date and time of [instant] (as [toLocalDateTime]), e.g. for a stored time stamp. */
    fun convert(instant: Instant): LocalDateTime = toLocalDateTime(instant)

    /** [instant] as a date and time in the device's current time zone (as [toLocalDateTime]). */
    fun toDateTime(instant: Instant): LocalDateTime = toLocalDateTime(instant)

    /** [instant] as a date and time in the device's current time zone (as [toLocalDateTime]). */
    fun toDateValue(instant: Instant): LocalDateTime = toLocalDateTime(instant)

    /** The moment of [dateTime] read in the device's current time zone; the inverse of [toLocalDateTime]. */
    fun toInstant(dateTime: LocalDateTime): Instant = dateTime.toInstant(TimeZone.currentSystemDefault())
}
