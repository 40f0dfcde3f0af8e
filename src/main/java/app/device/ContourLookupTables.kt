package app.device

import appliance.config.TimeUnit
import formatting.formatCustomDate
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.datetime.LocalDateTime

/**
 * Writes durations, dates and times through a [TimeFormatter]: a duration is a count of a
 * [TimeUnit], written from days down to a smallest unit (the value's own unit when none is given),
 * in a [DurationStyle].
 */
object ContourLookupTables {

    private fun formatUnitOf(unit: TimeUnit): FormatUnit = when (unit) {
        TimeUnit.DAY -> FormatUnit.DAYS
        TimeUnit.HOUR -> FormatUnit.HOURS
        TimeUnit.MINUTE -> FormatUnit.MINUTES
        TimeUnit.SECOND -> FormatUnit.SECONDS
        TimeUnit.MILLISECOND -> FormatUnit.MILLISECONDS
    }

    /** The text shown for [value] [unit]s, with the text a screen reader speaks for it. */
    fun formatDurationValue(
        formatter: TimeFormatter,
        value: Long,
        unit: TimeUnit,
        smallestUnit: TimeUnit?,
        style: DurationStyle?,
    ): DescribedLabel {
        val duration = (value * unit.factor).milliseconds
        // Without a style, a duration under an hour is written short, a longer one abbreviated.
        val chosenStyle = style
            ?: if (duration.inWholeSeconds < 3600) DurationStyle.Short else DurationStyle.Abbreviated
        val result = formatter.formatterFactory.durationFormatter()
            .format(duration, formatUnitOf(smallestUnit ?: unit), chosenStyle)
        return DescribedLabel(value = result.description, description = result.accessibilityLabel)
    }

    /** The text shown for [value] [timeUnit]s, down to the unit itself. */
    fun formatDurationString(
        dateTimeService: TimeFormatter,
        value: Long,
        timeUnit: TimeUnit,
        durationStyle: DurationStyle?,
    ): String = formatDurationValue(dateTimeService, value, timeUnit, null, durationStyle).value

    /** The text shown for [value] [unit]s, down to [smallestUnit]. */
    fun formatDurationText(
        formatter: TimeFormatter,
        value: Int,
        unit: TimeUnit,
        smallestUnit: TimeUnit?,
        style: DurationStyle?,
    ): String = formatDurationValue(formatter, value.toLong(), unit, smallestUnit, style).value

    /** [formatDurationText] with the spoken text beside it. */
    fun formatDurationLabel(
        formatter: TimeFormatter,
        value: Int,
        unit: TimeUnit,
        smallestUnit: TimeUnit?,
        style: DurationStyle?,
    ): DescribedLabel = formatDurationValue(formatter, value.toLong(), unit, smallestUnit, style)

    /** A wall-clock date and time in the formatter's default (time of day) pattern. */
    fun formatDateTime(formatter: TimeFormatter, dateTime: LocalDateTime): String =
        formatter.formatCustomDate(dateTime)

    /** A wall-clock date and time in the formatter's default pattern. */
    fun formatCustomDate(formatter: TimeFormatter, dateTime: LocalDateTime): String =
        formatter.formatCustomDate(dateTime)

    /**
     * The compiled form of [formatDurationString] with its smallest unit and defaults mask, as the
     * Java callers make the call: the values at masked positions are the defaults (null) already,
     * so all are used as given.
     */
    @JvmStatic
    fun formatDurationString(
        formatter: TimeFormatter,
        value: Long,
        unit: TimeUnit,
        smallestUnit: TimeUnit?,
        style: DurationStyle?,
        @Suppress("UNUSED_PARAMETER") defaults: Int,
    ): String = formatDurationValue(formatter, value, unit, smallestUnit, style).value

    /**
     * The compiled form of [formatCustomDate] with a pattern (null for the formatter's default) and
     * the defaults mask, as the Java callers make the call.
     */
    @JvmStatic
    fun formatCustomDate(
        formatter: TimeFormatter,
        dateTime: LocalDateTime,
        pattern: String?,
        @Suppress("UNUSED_PARAMETER") defaults: Int,
    ): String = formatter.formatCustomDate(dateTime, pattern)
}
