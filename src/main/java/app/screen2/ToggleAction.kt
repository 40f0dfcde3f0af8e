package app.screen2

import androidx.compose.runtime.MutableState

/**
 * A tap that changes a screen's flag [state]: kind 24 (a dialog's cancel) clears it, so the dialog
 * it shows closes; any other kind flips it.
 */
class ToggleAction(val kind: Int, val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        state.value = if (kind == 24) false else !state.value
    }
}
