package app.state.toggle

import androidx.compose.runtime.MutableState

/** A toggle bound to a flag [state]; [kind] 13: flips it (a header's expanded flag). */
class ToggleCallbacks(val kind: Int, val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        when (kind) {
            13 -> state.value = !state.value
        }
    }
}
