package app.dispatch

import app.actions2.ActionViewModel

/**
 * A click handed to [viewModel]. Kind 16 (the routines card with no appliance yet) starts a new
 * refresh of the view model's requests, so appliances added since show up.
 */
class ViewModelAction(val viewModel: ActionViewModel, val kind: Int) : () -> Unit {
    override fun invoke() {
        viewModel.launchRequest()
    }
}
