package app.account2

import app.wellbeing.reducer.Action2

/** Loads the account's preferences. */
data object LoadAccount : Action2
