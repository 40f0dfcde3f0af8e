/*
 * Turns a raw control value into a typed setting and reports it with the item's id, choosing the
 * conversion by type. The cast in each branch throws if the argument is not of the expected type.
 */
package app.lorlator

import wellbeing.ApplianceValueItem
import wellbeing.FanMode
import app.animation2.HashUtils
import kotlin.math.roundToInt

class OptionChangeCallback(
    private val onChange: (String, Any?) -> Unit,
    private val item: ApplianceValueItem,
    private val type: Int
) : (Any?) -> Unit {
    override operator fun invoke(arg: Any?) {
        when (type) {
            0 -> {
                val s = arg as String
                // Only the exact string "Auto" maps to FanMode.Auto; any other string, including
                // an empty one, maps to Manual.
                val mode = if (s == "Auto") FanMode.Auto else FanMode.Manual
                onChange.invoke(item.id, mode)
            }
            1 -> {
                val f = arg as Float
                val id = item.id
                // roundToInt rounds half up, so 2.5f gives 3 and 2.4f gives 2, and NaN throws.
                val i = f.roundToInt()
                onChange.invoke(id, i)
            }
            else -> {
                val b = arg as Boolean
                onChange.invoke(item.id, b)
            }
        }
    }
}
