package app.screen2

import androidx.compose.runtime.MutableState

/** [ToggleAction] over a flag state typed Any? (textfield.ClearButtonContent's password toggle): flips it; kind 24 clears it. */
class ToggleAction2(val kind: Int, val state: MutableState<Any?>) : () -> Unit {
    override fun invoke() {
        state.value = if (kind == 24) false else state.value != true
    }
}
