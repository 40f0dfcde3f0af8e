package app.ac.commands

import app.connectivity2.LabelResolver
import app.device.TimeFormatter
import app.device.UnitConverter

/**
 * The formatting services an appliance profile's texts are built with: the label resolver for
 * the translated texts, the unit converter for measured values and the time formatter for
 * times and durations. Koin makes one per request (a factory).
 */
class ProfileViewModel(
    val labelResolver: LabelResolver,
    val unitConverter: UnitConverter,
    val timeFormatter: TimeFormatter,
)
