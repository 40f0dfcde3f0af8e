package app.account2

import app.wellbeing.reducer.Action2

/** Deletes the user's account. */
data object DeleteAccount : Action2
