package app.account2

import app.wellbeing.reducer.Action2

/** The account request is completed. */
data object RequestCompleted : Action2
