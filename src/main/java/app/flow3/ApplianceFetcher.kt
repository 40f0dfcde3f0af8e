package app.flow3

import app.account2.AccountState
import app.care.debugmenu.AppState
import app.viewmodel2.FlowViewModel

/** Reads the signed-in account from the app's store, for the appliance list cache. */
class ApplianceFetcher(private val store: FlowViewModel) {

    /** The account the store holds now; null before it has loaded. */
    fun currentAccount(): AccountState? = (store.currentState as? AppState)?.coreState?.accountState
}

/** Account reads of the appliance list cache. */
object AccountFetch {
    /** The signed-in account, read once from [fetcher]; a failure while no account is loaded. */
    fun fetchOnce(fetcher: ApplianceFetcher): app.api.ApiResponse<AccountState> {
        val account = fetcher.currentAccount()
        return app.api.ApiResponse(errorResponse = null, data = account, success = account != null)
    }
}
