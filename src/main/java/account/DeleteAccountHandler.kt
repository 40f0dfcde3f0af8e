/*
 * Confirms account deletion by dispatching one of two screen ids, chosen by the constructor's
 * mode.
 */
package account

import accountflow.AccountActionHandler
import app.onboarding.ScreenId
import app.viewmodel2.FlowViewModel

class DeleteAccountHandler(
    private val store: FlowViewModel,
    private val mode: Int
) : AccountActionHandler(store) {

    override fun getStore(): FlowViewModel = store

    override fun confirmDeletion() {
        // Only mode 0 picks the change-country screen; any other value picks the missing-country
        // one.
        when (mode) {
            0 -> dispatch(ScreenId.CHANGE_COUNTRY_DELETE_ACCOUNT)
            else -> dispatch(ScreenId.MISSING_COUNTRY_DELETE_ACCOUNT)
        }
    }
}
