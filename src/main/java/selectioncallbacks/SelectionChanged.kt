package selectioncallbacks

import androidx.compose.runtime.MutableState

/** A picker's choice (kinds 15 and 16): hands the value on and closes the picker. */
class SelectionChanged(
    private val onValueChange: (Any?) -> Unit,
    private val expandedState: MutableState<Boolean>,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        onValueChange(value)
        expandedState.value = false
    }
}
