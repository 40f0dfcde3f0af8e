/*
 * Stores the raw control value in state, then converts it by type and reports it with the item's
 * id. Type 0 normalizes a numeric string through a filter level, type 1 passes a Boolean through,
 * and any other type parses an on/off string.
 */
package app.lorlator

import androidx.compose.runtime.MutableState
import parser.IntParser
import wellbeing.AirWarmerLevel
import wellbeing.FilterTypeCompanion
import wellbeing.ApplianceValueItem
import wellbeing.OnOffState3

class ValueChangeCallback(
    private val onChange: (String, Any?) -> Unit,
    private val item: ApplianceValueItem,
    private val state: MutableState<Any?>,
    private val type: Int
) : (Any?) -> Unit {
    override operator fun invoke(arg: Any?) {
        when (type) {
            0 -> {
                val s = arg as String
                // state keeps the raw string, while onChange gets the converted value, so the two
                // can differ in form.
                state.value = s

                val id = item.id
                val i = IntParser.parse(s)
                val level = FilterTypeCompanion.findByIntValue(i)
                // The string is parsed to an Int, matched to a level, and that level's own
                // intValue is sent, so the value reported is whatever findByIntValue returns for
                // that number.
                val v = level.intValue

                onChange.invoke(id, v)
            }
            1 -> {
                val b = arg as Boolean
                state.value = b
                onChange.invoke(item.id, b)
            }
            else -> {
                val s = arg as String
                state.value = s

                val id = item.id
                // OnOffState3.parse gets the string as received, so what arrives here depends only
                // on that parser.
                val onOff = OnOffState3.parse(s)
                onChange.invoke(id, onOff)
            }
        }
    }
}
