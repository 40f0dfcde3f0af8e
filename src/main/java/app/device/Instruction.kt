package app.device

import app.api.Keys
import app.api.TextKey
import account.model.MassUnit

/**
 * The label resources of a care appliance model: the key of the text that a measured load value
 * is formatted into ({0} is the value).
 */
class Instruction {
    fun valueLabel(): TextKey = Keys.keyOf("Care_MaxLoad")

    /** The key a measured value is formatted into, as the formatting helpers call it: [valueLabel]. */
    fun formatKey(): TextKey = valueLabel()

    /** The measured value of label [labelId]; these label resources hold no readings, so 0.0 (no reading). */
    fun valueFor(labelId: Int): Double = 0.0

    /** The units the values are measured in; none are given here, so null (kilograms). */
    fun measurementUnits(): Units? = null

    /** Units of the measured values. */
    data class Units(val massUnit: MassUnit)
}
