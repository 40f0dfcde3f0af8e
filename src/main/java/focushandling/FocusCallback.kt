package focushandling

import androidx.compose.ui.autofill.Autofill
import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.focus.FocusState

/**
 * Called when a field's focus changes; kind 14 asks for autofill of the field's node while it has
 * focus and cancels it when focus leaves. Other kinds do nothing.
 */
@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
class FocusCallback(
    val kind: Int,
    val autofill: Autofill?,
    val node: AutofillNode,
) : (FocusState) -> Unit {
    override fun invoke(state: FocusState) {
        if (kind != 14) return
        if (state.isFocused) {
            autofill?.requestAutofillForNode(node)
        } else {
            autofill?.cancelAutofillForNode(node)
        }
    }
}
