package session

import app.wellbeing.reducer.Action2

/** Continues the flow after the country selection. */
data object ContinueAfterCountrySelection : Action2
