package app.session2

import app.account2.AccountState
import app.care.debugmenu.AppState
import app.viewmodel2.FlowViewModel

/**
 * The signed-in user's session as the app's store holds it: [current] is the account part of the
 * store's state (email, name, country, phone numbers, address ...), read when it is called.
 */
class SessionProvider(private val store: FlowViewModel) {

    /** The account of the current session, as the store holds it now. */
    fun current(): AccountState = (store.currentState as AppState).accountState
}

/** Resolves the user's country through the session's account ([SessionProvider.current]). */
typealias CountryResolver = SessionProvider
