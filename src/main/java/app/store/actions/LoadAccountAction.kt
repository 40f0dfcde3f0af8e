package app.store.actions

/** Asks the store to load the account [accountId] again. */
data class LoadAccountAction(val accountId: String)
