package app.feed3

import app.account2.AccountState
import app.state.CoreState

/**
 * The signed-in user's settings (the account: its country, units, terms ...), under the name the
 * feed's effects read them by: the feed layout and the info messages are picked by the account's
 * country.
 */
val CoreState.userSettings: AccountState
    get() = accountState
