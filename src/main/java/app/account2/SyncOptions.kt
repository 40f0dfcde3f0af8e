package app.account2

import app.wellbeing.reducer.Action2

/** Sends the account's options to the cloud. */
data object SyncOptions : Action2
