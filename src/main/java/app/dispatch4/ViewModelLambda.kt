package app.dispatch4

import app.actions2.ActionViewModel

/**
 * A merged click action on the store's view model. Kind 22, the one kind a
 * caller builds (app.actions.ProfileLinksContent's accessibility statement tile), dispatches the
 * support action that opens the accessibility statement (app.flow9's, served by its FlowHandler).
 */
class ViewModelLambda(
    private val viewModel: ActionViewModel,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            22 -> viewModel.dispatch(app.flow9.AccountAlertState)
            else -> Unit
        }
    }
}
