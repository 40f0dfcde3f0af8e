package app.alerts

import androidx.compose.runtime.MutableState

/**
 * Takes a new text of a text field ([kind] 6): keeps it in [textState], and marks in [changedState]
 * whether it differs from [initialText]; while not [enabled] it is ignored.
 */
class TextChangeHandler(
    private val enabled: Boolean,
    private val initialText: String,
    private val textState: MutableState<Any?>,
    private val changedState: MutableState<Any?>,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(text: Any?) {
        if (!enabled) return
        textState.value = text
        changedState.value = text != initialText
    }
}
