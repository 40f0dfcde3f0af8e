package app.events

import app.account2.SetPhoneNumber
import app.actions2.ActionViewModel

/**
 * A value typed on a screen, handed to the store's [viewModel] by the [kind] its callers give:
 * 4 is the phone number of the contact information form ([SetPhoneNumber]).
 */
class ViewModelEventLambda(private val viewModel: ActionViewModel, val kind: Int) : (String) -> Unit {
    override fun invoke(value: String) {
        when (kind) {
            4 -> viewModel.dispatch(SetPhoneNumber(value))
        }
    }
}
