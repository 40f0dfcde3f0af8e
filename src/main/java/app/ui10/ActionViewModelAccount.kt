package app.ui10

import app.actions2.ActionViewModel
import app.care.debugmenu.AppState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/** The account's side of the app store, as the gates read it. */
class AccountStore(private val viewModel: ActionViewModel) {

    /** Whether the user is signed in with an account (a guest or a signed-out user is not), each time it changes. */
    val isVerified: Flow<Boolean>
        get() = viewModel.state.map { (it as AppState).authState.userIsAuthenticated }.distinctUntilChanged()
}

/** The account store read through the store's view model. */
val ActionViewModel.accountStore: AccountStore
    get() = AccountStore(this)
