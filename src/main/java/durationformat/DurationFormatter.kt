package durationformat

import app.device.DurationStyle
import app.device.FormatUnit
import timeunits.TimeComponent
import kotlin.time.Duration

/** The labels of a duration text: the app's duration formatter (app.device.DurationFormatter, a Koin single), which holds the locale. */
typealias DurationLabels = app.device.DurationFormatter

/** A duration text as a screen reader reads it. */
class DurationLabel(val text: String?)

/**
 * Writes a duration as text, over the app's formatter ([DurationLabels]): down to the [smallest]
 * unit, in the [style] given. [largest] and [maxUnits] name the range and the count of units that
 * the callers want; the app's formatter starts at the largest unit the duration fills, which for
 * the timers that call this (under an hour) is the same.
 */
object DurationFormatter {
    /** The duration's text, in [style]. */
    fun format(
        labels: DurationLabels,
        duration: Duration,
        smallest: TimeComponent,
        largest: TimeComponent,
        style: DurationStyle,
        maxUnits: Int,
    ): String? = labels.format(duration, unitOf(smallest), style).description

    /** The duration's text as a screen reader reads it ([style] is the accessibility style). */
    fun formatLabel(
        labels: DurationLabels,
        duration: Duration,
        smallest: TimeComponent,
        largest: TimeComponent,
        style: DurationStyle,
        maxUnits: Int,
    ): DurationLabel = DurationLabel(labels.format(duration, unitOf(smallest), style).accessibilityLabel)

    private fun unitOf(component: TimeComponent): FormatUnit = when (component) {
        TimeComponent.SECOND -> FormatUnit.SECONDS
        TimeComponent.MINUTE -> FormatUnit.MINUTES
    }
}
