package dialogs

import androidx.compose.runtime.MutableState

/**
 * Callbacks of a dialog that change whether it shows ([state]), told apart by [kind]:
 * kinds 21 (the shopping cart's payment result dialog, on success) and 22 (the same, on
 * failure) close it.
 */
class DialogStateUpdate(private val kind: Int, private val state: MutableState<Any?>) : () -> Unit {
    override fun invoke() {
        when (kind) {
            21, 22 -> state.value = false
        }
    }
}
