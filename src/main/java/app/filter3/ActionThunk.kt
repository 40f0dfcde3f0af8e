package app.filter3

import app.actions2.ActionViewModel
import app.care.debugmenu.ResetMockState

/**
 * A click of a debug menu row that captures only the screen's [callbacks]. Kind 18 (the row
 * "Don't mock any API", cloud/WebsocketItem.kt) resets the mock state: the store turns websocket
 * mocking off and MockEffectHandler clears the mock history. No caller builds another kind.
 */
class ActionThunk(val callbacks: ActionViewModel, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            18 -> callbacks.onAction(ResetMockState.instance)
            else -> Unit
        }
    }
}
