package effects

import app.wellbeing.reducer.Action2

/** The account could not be deleted. */
data object DeleteAccountError : Action2
