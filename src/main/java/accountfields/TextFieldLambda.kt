package accountfields

import androidx.compose.runtime.MutableState

/** A text field's change (kind 29): keeps the entered text in [state]. */
class TextFieldLambda(val kind: Int, val state: MutableState<String>) : (String) -> Unit {
    override fun invoke(text: String) {
        state.value = text
    }
}
