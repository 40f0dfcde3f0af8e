package dates

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset

/** A day of the calendar: [year], [month] (1-12) and [day] of the month. */
data class CalendarDate(val year: Int, val month: Int, val day: Int) {
    /** The day as a [LocalDate]. */
    fun toLocalDate(): LocalDate = LocalDate.of(year, month, day)

    /** The first millisecond of the day, UTC (as the date picker counts). */
    fun toEpochMillis(): Long = toLocalDate().atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli()

    companion object {
        /** The day of [millis] (UTC). */
        fun fromEpochMillis(millis: Long): CalendarDate =
            Instant.ofEpochMilli(millis).atZone(ZoneOffset.UTC).toLocalDate().let { CalendarDate(it.year, it.monthValue, it.dayOfMonth) }
    }
}
