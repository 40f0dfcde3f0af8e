package app.commands

import app.actions2.ActionViewModel

/** A control's callback that sends the command it is handed (kind 8: the cleaning power) to [actions]. */
class DispatcherCommand(val actions: ActionViewModel, val kind: Int) : (Any?) -> Unit {
    override fun invoke(command: Any?) {
        if (command != null) actions.dispatch(command)
    }
}
