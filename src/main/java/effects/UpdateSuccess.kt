package effects

import app.wellbeing.reducer.Action2

/** An account update succeeded. */
data object UpdateSuccess : Action2
