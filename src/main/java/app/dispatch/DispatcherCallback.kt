package app.dispatch

import app.actions2.ActionViewModel

/**
 * A control's callback that sends the command it is handed (the cleaning screen's mode 2, mop
 * mode 3, spacing 4 and corner 5 changes) to [actions].
 */
class DispatcherCallback(val actions: ActionViewModel, val kind: Int) : (Any?) -> Unit {
    override fun invoke(command: Any?) {
        if (command != null) actions.dispatch(command)
    }
}
