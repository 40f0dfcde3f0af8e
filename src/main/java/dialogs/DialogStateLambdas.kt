package dialogs

import androidx.compose.runtime.MutableState

/**
 * The callbacks of a screen's confirmation dialog that only change whether it shows
 * ([dialogState]): kind 10 opens it (the screen's close action asks first), kinds 11 (its dismiss
 * button) and 12 (tapping outside or back) close it.
 */
class DialogStateLambdas(private val kind: Int, private val dialogState: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        when (kind) {
            10 -> dialogState.value = true
            11, 12 -> dialogState.value = false
        }
    }
}
