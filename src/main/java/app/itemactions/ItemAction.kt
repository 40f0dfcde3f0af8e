package app.itemactions

import app.actions2.ActionViewModel

/**
 * The merged item action class of a settings item list: [kind] 6 is a row's main action, 7 its
 * second action. Either one hands the action the row gives (the value passed in) to [callback];
 * a row with no action gives null, and nothing is sent.
 */
class ItemAction(
    private val callback: ActionViewModel,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(action: Any?) {
        if (action == null) return
        when (kind) {
            6, 7 -> callback.dispatch(action)
            else -> callback.dispatch(action)
        }
    }
}
