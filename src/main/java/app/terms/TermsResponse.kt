package app.terms

import app.connectivity2.LabelResolver
import app.device.TimeFormatter
import app.device.UnitConverter

/**
 * The air conditioner status presenter's text mapper: the labels, units and time formats it
 * formats with.
 */
class TermsResponse(
    val resources: LabelResolver,
    val settings: UnitConverter,
    val timeFormatter: TimeFormatter,
)
