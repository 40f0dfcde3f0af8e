package modes

import androidx.compose.runtime.MutableState

/**
 * A mode toggle's help callback: each kind that its callers build passes the captured state's
 * value to the captured callback.
 */
class ModeHelpCallback(val onEvent: (Any?) -> Unit, val state: MutableState<*>, val kind: Int) : () -> Unit {
    override fun invoke() {
        onEvent(state.value)
    }
}
