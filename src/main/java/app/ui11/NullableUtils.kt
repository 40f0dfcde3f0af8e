package app.ui11

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant

/** Wraps date values for the Java screens that read them as platform values. */
object NullableUtils {
    /** [value] in a wrapper that gives its epoch milliseconds. */
    @JvmStatic
    fun wrap(value: LocalDateTime): DateTimeWrapper = DateTimeWrapper(value)

    /** A date and time of the device's time zone. */
    class DateTimeWrapper(val value: LocalDateTime) {
        /** The moment in epoch milliseconds, read in the device's time zone. */
        fun toMillis(): Long = value.toInstant(TimeZone.currentSystemDefault()).toEpochMilliseconds()
    }
}
