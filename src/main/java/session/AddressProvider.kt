package session

import app.account2.AccountState
import app.care.debugmenu.AppState
import app.session2.PhoneNumber
import app.viewmodel2.FlowViewModel

/**
 * The signed-in user's own contact details as the checkout fills its forms with them: the account
 * (names, e-mail, address) and the account's mobile phone number.
 */
class AddressProvider(private val store: FlowViewModel) {

    /** The signed-in user's account, as the app's store holds it. */
    fun account(): AccountState = (store.currentState as AppState).coreState.accountState

    /** The account's mobile phone number; the account keeps no calling code of its own, so none is set. */
    fun addressPair(): PhoneNumber = AddressPair(account().getMobilePhoneNumber(), null)
}

/** The phone number of a checkout form: [number] with its calling code [prefix] (none: empty). */
fun AddressPair(number: String, prefix: String?): PhoneNumber = PhoneNumber(number, prefix.orEmpty())
