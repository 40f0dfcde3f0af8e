/*
 * Records a picked option id in selection, then converts it to a typed value and reports it under
 * key.
 */
package app.lorlator

import androidx.compose.runtime.MutableState
import cleaning.Gravity2
import parser.IntParser
import wellbeing.CleaningMode

class SelectionChangeCallback(
    private val onChange: (String, Any?) -> Unit,
    private val key: String,
    private val selection: MutableState<String>,
    private val type: Int
) : (String) -> Unit {
    override operator fun invoke(selectedItemId: String) {
        when (type) {
            0 -> {
                // The selection is written before converting, so it already holds the new id if
                // the conversion below throws.
                selection.value = selectedItemId
                val gravity = Gravity2.fromId(selectedItemId)
                onChange.invoke(key, gravity)
            }
            else -> {
                selection.value = selectedItemId
                // Any type other than 0 is parsed as an integer and mapped to a cleaning mode,
                // e.g. "1" goes through CleaningMode.fromValue(1).
                val i = IntParser.parse(selectedItemId)
                val mode = CleaningMode.fromValue(i)
                onChange.invoke(key, mode)
            }
        }
    }
}
