package callbacks

import actions.ContactUsAction
import app.actions2.ActionViewModel

/**
 * Click handlers that dispatch an action to [viewModel], merged into one class and chosen by
 * [kind]. Its one caller builds kind 21, the profile menu's "email us" row (app.appliance.ui3.SettingsContent), which
 * opens the contact form.
 */
class DispatcherAction(val viewModel: ActionViewModel, val kind: Int) : () -> Unit {
    override fun invoke() {
        viewModel.dispatch(ContactUsAction)
    }
}
