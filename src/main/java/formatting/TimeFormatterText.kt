package formatting

import app.device.TimeFormatter
import appliance.config.TimeUnit
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlin.time.Duration

/**
 * Text of a duration for display, counted in whole [unit]s (the rest below one unit is dropped);
 * the style (short or abbreviated) follows the length, as [TimeFormatter.formatDuration] picks it.
 */
fun TimeFormatter.formatDurationString(duration: Duration, unit: TimeUnit): String {
    val unitSeconds = unit.toSeconds()
    val seconds = if (unitSeconds > 0) duration.inWholeSeconds / unitSeconds * unitSeconds else duration.inWholeSeconds
    return formatDuration(seconds, null)
}

/**
 * A wall-clock date and time as text, in the given [pattern] (the formatter's default pattern when
 * null) and [locale] (the device's when null).
 */
fun TimeFormatter.formatCustomDate(dateTime: LocalDateTime, pattern: String? = null, locale: String? = null): String =
    formatInstant(dateTime.toInstant(TimeZone.UTC), pattern, TimeZone.UTC, locale)

/** Formats wall-clock dates and times by pattern through this [TimeFormatter]. */
val TimeFormatter.dateFormatter: DateTextFormatter
    get() = DateTextFormatter(this)

/** Formats a [LocalDateTime] by pattern and locale; see [dateFormatter]. */
class DateTextFormatter(private val timeFormatter: TimeFormatter) {
    fun format(pattern: String?, locale: String?, dateTime: LocalDateTime?): String =
        if (dateTime == null) "" else timeFormatter.formatCustomDate(dateTime, pattern, locale)
}
