package app.device

import app.api.Keys
import app.api.TextKey

/**
 * The label resources of a care appliance model: the key of the text that a measured load value
 * is formatted into ({0} is the value).
 */
class Instruction {
    fun valueLabel(): TextKey = Keys.keyOf("Care_MaxLoad")

    /** The key a measured value is formatted into, as the formatting helpers call it: [valueLabel]. */
    fun formatKey(): TextKey = valueLabel()
}
