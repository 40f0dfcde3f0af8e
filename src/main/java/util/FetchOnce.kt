package util

import app.account2.AccountState
import app.api.ApiResponse
import app.flow3.AccountFetch
import app.flow3.ApplianceFetcher

/** The signed-in account, read once from the app's store (AccountFetch.fetchOnce). */
fun ApplianceFetcher.fetchOnce(): ApiResponse<AccountState> = AccountFetch.fetchOnce(this)
