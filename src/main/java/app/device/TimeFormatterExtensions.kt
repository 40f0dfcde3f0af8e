package app.device

import appliance.config.TimeUnit
import formatting.formatCustomDate
import kotlinx.datetime.LocalDateTime

/**
 * The wall-clock time of [dateTime] in [pattern] (the formatter's default time-of-day pattern when
 * null); an unknown time gives an empty text.
 */
fun TimeFormatter.formatTime(dateTime: LocalDateTime?, pattern: String? = null): String =
    if (dateTime == null) "" else formatCustomDate(dateTime, pattern)

/**
 * The text shown for [value] [unit]s, written from days down to [smallestUnit], in [style] (by its
 * length when null).
 */
fun TimeFormatter.formatDuration(value: Number, unit: TimeUnit, smallestUnit: TimeUnit?, style: DurationStyle?): String =
    ContourLookupTables.formatDurationValue(this, value.toLong(), unit, smallestUnit, style).value
