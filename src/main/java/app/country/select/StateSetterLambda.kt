/*
 * Stores the single value it receives into a `MutableState` and returns `Unit`, with `variant`
 * fixing the cast applied first. Most variants store the value unchanged as Boolean, String,
 * `SelectedOption`, `FilterOption` or nullable `InputValue`. Variant 8 stores a layout's width and
 * variant 28 parses a String to Int.
 */
package app.country.select

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import filters.FilterOption
import selection.SelectedOption
import text.InputValue

// Writes the received value into `state`; `variant` selects the expected value type.
class StateSetterLambda(
    val variant: Int,
    state: MutableState<*>,
) : (Any?) -> Any? {

    /** The state written, whatever value type its holder declares (the value is cast per variant). */
    @Suppress("UNCHECKED_CAST")
    val state: MutableState<Any?> = state as MutableState<Any?>

    /**
     * Only the nullable `InputValue` variants accept null; the Boolean and String casts throw on a
     * null value. Any variant not listed, including a negative one, is treated as String.
     */
    override fun invoke(value: Any?): Any? {
        when (variant) {
            0 -> state.value = value as Boolean
            1 -> state.value = value as Boolean
            2 -> state.value = value as Boolean
            3 -> state.value = value as Boolean
            4 -> state.value = value as SelectedOption
            5 -> state.value = value as Boolean
            6 -> state.value = value as FilterOption
            7 -> state.value = value as Boolean
            // Stores only the width of the coordinates' pixel size, dropping the height.
            8 -> state.value = (value as LayoutCoordinates).size.width
            9 -> state.value = value as Boolean
            10 -> state.value = value as InputValue?
            11 -> state.value = value as String
            12 -> state.value = value as String
            13 -> state.value = value as InputValue?
            14 -> state.value = value as String
            15 -> state.value = value as InputValue?
            16 -> state.value = value as String
            17 -> state.value = value as String
            18 -> state.value = value as String
            19 -> state.value = value as InputValue?
            20 -> state.value = value as String
            21 -> state.value = value as InputValue?
            22 -> state.value = value as String
            23 -> state.value = value as String
            24 -> state.value = value as InputValue?
            25 -> state.value = value as String
            26 -> state.value = value as String
            27 -> state.value = value as String
            // For example, "42" stores 42, while "4.2" or an empty string makes `toInt` throw a
            // NumberFormatException before the state changes.
            28 -> state.value = (value as String).toInt()
            else -> state.value = value as String
        }
        return Unit
    }
}
