package app.account2

import app.wellbeing.reducer.Action2

/** The account could not be deleted. */
data object DeleteAccountFailed : Action2
