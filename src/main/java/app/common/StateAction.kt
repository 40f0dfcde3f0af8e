package app.common

import androidx.compose.runtime.MutableState

/**
 * A click that raises a flag held in [state] (the account view's "share logs" row, kind 6, opens
 * the share sheet that watches that flag).
 */
class StateAction(val kind: Int, val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        state.value = true
    }
}
