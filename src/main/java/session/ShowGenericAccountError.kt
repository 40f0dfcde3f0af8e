package session

import app.wellbeing.reducer.Action2

/** Shows the generic account error. */
data object ShowGenericAccountError : Action2
