package app.dialogs

import androidx.compose.runtime.MutableState

/**
 * The merged callback that closes a dialog: every kind that a caller builds (22, the cancel button,
 * and 23, the dismiss, of app.account.ui.ZonesDialogContent's exit dialog) sets [state] to false.
 */
class DialogStateCallback(private val kind: Int, private val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        state.value = false
    }
}
