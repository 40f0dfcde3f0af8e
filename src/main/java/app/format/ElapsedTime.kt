package app.format

import app.api.Keys
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.device.DurationStyle
import app.screens2.formatDuration
import app.time.FormattedValue
import appliance.config.TimeUnit
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlin.time.Duration.Companion.seconds

/* The time and weight texts of a care appliance's cycle, in the app's language. */

private val labels: LabelResolver by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { LabelResolver() }

/** [value] counted in [unit], in whole seconds. */
private fun toSeconds(value: Int, unit: TimeUnit): Int = (value * unit.factor / TimeUnit.SECOND.factor).toInt()

/** [value] (counted in [unit]) as hours and minutes: the long unit names, or the short ones for [DurationStyle.Short]. */
fun formatElapsedTimeString(value: Int, unit: TimeUnit = TimeUnit.SECOND, format: DurationStyle = DurationStyle.Abbreviated): String =
    formatDuration(toSeconds(value, unit), labels, format != DurationStyle.Short)

/** [value] (counted in [unit]) as hours and minutes, with the long unit names first and the short ones second. */
fun formatElapsedTimeParts(value: Int, unit: TimeUnit = TimeUnit.SECOND): FormattedValue {
    val seconds = toSeconds(value, unit)
    return FormattedValue(formatDuration(seconds, labels, true), formatDuration(seconds, labels, false))
}

/** The clock time (hours and minutes, local time) [secondsFromNow] seconds from now: when a cycle with that much left ends. */
fun formatEndTime(secondsFromNow: Int): String {
    val end = Clock.System.now().plus(secondsFromNow.seconds).toLocalDateTime(TimeZone.currentSystemDefault())
    return "%02d:%02d".format(end.hour, end.minute)
}

/** A weight reported in grams as kilograms: the number (at most one decimal) first, its unit second. */
fun formatMeasurement(grams: Int): FormattedValue {
    val kilograms = grams / 1000.0
    val number = if (kilograms % 1.0 == 0.0) kilograms.toLong().toString() else "%.1f".format(kilograms)
    return FormattedValue(number, ResourceStrings.formatString(Keys.keyOf("Value_Kilograms")))
}
