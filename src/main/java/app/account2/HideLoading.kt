package app.account2

import app.wellbeing.reducer.Action2

/** Hides the loading indicator. */
data object HideLoading : Action2
