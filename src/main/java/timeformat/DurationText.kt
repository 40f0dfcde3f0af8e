package timeformat

import app.device.ContourLookupTables
import app.device.DurationStyle
import app.device.TimeFormatter
import appliance.config.TimeUnit

/** A written duration: the [text] shown and the [accessibilityLabel] a screen reader speaks. */
data class DurationText(val text: String, val accessibilityLabel: String)

/**
 * The text of [value] [unit]s, written down to [smallestUnit] in [style]; a duration shorter than
 * [secondsBreakThreshold] seconds is written down to the second.
 */
fun formatDurationValue(
    formatter: TimeFormatter,
    value: Int,
    unit: TimeUnit,
    smallestUnit: TimeUnit?,
    style: DurationStyle?,
    secondsBreakThreshold: Int = 0,
): DurationText {
    val seconds = unit.factor * value / TimeUnit.SECOND.factor
    val downTo = if (seconds < secondsBreakThreshold) TimeUnit.SECOND else smallestUnit
    val label = ContourLookupTables.formatDurationValue(formatter, value.toLong(), unit, downTo, style)
    return DurationText(text = label.value, accessibilityLabel = label.description)
}
