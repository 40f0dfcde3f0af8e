package app.account2

import app.wellbeing.reducer.Action2

/** Saves the account's e-mail address. */
data class TileProvider(val email: String?) : Action2
