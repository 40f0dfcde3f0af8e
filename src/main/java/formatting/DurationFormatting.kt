package formatting

import app.cache.DurationFormatter as RemainingTimeFormatter
import app.device.DurationFormatter
import app.device.DurationStyle
import units.DurationUnitType
import kotlin.time.Duration
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

/** A duration as the pickers show it: its number ([value]) and the unit text after it ([unit]). */
data class FormattedDuration(val value: String, val unit: String?)

/**
 * [value] counted in [unit] as text, down to [smallestUnit], in [style]: the number and the unit
 * text that [DurationFormatter.format] gives, split at the first space.
 */
fun formatDuration(
    formatter: DurationFormatter,
    value: Number,
    unit: DurationUnitType,
    smallestUnit: DurationUnitType,
    style: DurationStyle,
): FormattedDuration {
    val amount = value.toLong()
    val duration: Duration = when (unit) {
        DurationUnitType.SECOND -> amount.seconds
        DurationUnitType.MINUTE -> amount.minutes
        DurationUnitType.HOUR -> amount.hours
        DurationUnitType.DAY -> amount.days
    }
    val text = formatter.format(duration, smallestUnit.formatUnit, style).description
    val space = text.indexOf(' ')
    return if (space < 0) FormattedDuration(text, null) else FormattedDuration(text.substring(0, space), text.substring(space + 1))
}

/**
 * The remaining time [minutes] of a hood as text (see app.cache.DurationFormatter.formatDuration);
 * null when no time is set. [defaults] is the default-argument mask of the call: with bit 1 unset
 * the quick mode that the formatter takes is off.
 */
fun formatDuration(defaults: Int, minutes: Int?, isAccessibility: Boolean): String? =
    RemainingTimeFormatter.formatDuration(
        isQuickModeOn = defaults and 1 != 0,
        minutes = minutes,
        isAccessibility = isAccessibility,
    )

/** The time of day of [dateTime] in the short form of the current locale ("14:05", "2:05 PM"). */
fun formatTime(formatter: DurationFormatter, dateTime: kotlinx.datetime.LocalDateTime): String =
    java.time.format.DateTimeFormatter.ofLocalizedTime(java.time.format.FormatStyle.SHORT)
        .format(java.time.LocalDateTime.of(dateTime.year, dateTime.monthNumber, dateTime.dayOfMonth, dateTime.hour, dateTime.minute, dateTime.second))

/** Duration text as the Java-shaped callers ask for it (the compiled form, with its defaults mask). */
object DurationFormatting {
    /**
     * [value] counted in [unit] as text, down to [smallestUnit] (the value's own unit when null),
     * in [style]; [defaults] is the default-argument mask of the call, whose masked values are
     * given already.
     */
    @JvmStatic
    fun format(
        formatter: DurationFormatter,
        value: Long,
        unit: DurationUnitType,
        smallestUnit: DurationUnitType?,
        style: DurationStyle?,
        @Suppress("UNUSED_PARAMETER") defaults: Int,
    ): String {
        val duration: Duration = when (unit) {
            DurationUnitType.SECOND -> value.seconds
            DurationUnitType.MINUTE -> value.minutes
            DurationUnitType.HOUR -> value.hours
            DurationUnitType.DAY -> value.days
        }
        return formatter.format(duration, (smallestUnit ?: unit).formatUnit, style).description
    }
}
