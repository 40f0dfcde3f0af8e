package effects

import app.wellbeing.reducer.Action2

/** An account update failed. */
data object UpdateError : Action2
