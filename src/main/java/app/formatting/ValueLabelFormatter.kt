package app.formatting

import kotlin.math.roundToInt

/**
 * The label of a chart value (kind 6, the only one built: the value rounded to a whole number).
 */
class ValueLabelFormatter(@JvmField val kind: Int) : (Float) -> String {
    override fun invoke(value: Float): String = value.roundToInt().toString()
}
