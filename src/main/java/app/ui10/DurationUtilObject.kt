package app.ui10

import kotlinx.datetime.DateTimePeriod
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.periodUntil
import kotlinx.datetime.plus

/**
 * Date and time arithmetic on instants (the object that ViewMapperScreen and the care use cases
 * call; DurationUtil.kt beside it holds other helpers of this package).
 */
object DurationUtil {
    /** [instant] moved on by [minutes] minutes, counted in [zone]. */
    fun addMinutes(instant: Instant, minutes: Long, zone: TimeZone): Instant =
        instant.plus(minutes, DateTimeUnit.MINUTE, zone)

    /** The calendar period from [start] to [end], counted in [zone]. */
    fun periodUntil(start: Instant, end: Instant, zone: TimeZone): DateTimePeriod =
        start.periodUntil(end, zone)
}
