package components

import app.internal.MelroZaModel
import appliance.config.TimeUnit
import timeformat.DurationText
import timeformat.formatDurationValue

/**
 * The text of [value] [unit]s through the appliance's own time formatter, down to [unit] itself
 * (to the second below [secondsBreakThreshold] seconds), in the style chosen by its length.
 */
fun formatDuration(resources: MelroZaModel, value: Int, unit: TimeUnit, secondsBreakThreshold: Int): DurationText =
    formatDurationValue(resources.dateTimeFormatter, value, unit, unit, null, secondsBreakThreshold)
