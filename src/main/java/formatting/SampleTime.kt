package formatting

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime

/**
 * The time of a chart point, read from the point's label (the slot on the time axis, an ISO date or
 * date-time); [toString] gives the label itself.
 */
class SampleTime(val label: String) {
    /** The label as a date-time, null where it is none. */
    fun dateTime(): LocalDateTime? =
        runCatching { LocalDateTime.parse(label) }.getOrNull()
            ?: runCatching { OffsetDateTime.parse(label).toLocalDateTime() }.getOrNull()
            ?: runCatching { LocalDate.parse(label).atStartOfDay() }.getOrNull()

    /** The month number (1..12) of the time, 0 where the label holds no date. */
    fun month(): Int = dateTime()?.monthValue ?: 0

    override fun toString(): String = label
}
