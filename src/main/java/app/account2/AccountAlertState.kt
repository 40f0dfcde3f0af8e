package app.account2

import app.wellbeing.reducer.Action2

/** The deactivated-account alert was seen; it may show again. */
data object AccountAlertState : Action2
