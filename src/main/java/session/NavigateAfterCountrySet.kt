package session

import app.wellbeing.reducer.Action2

/** Moves on from the country screen once the country is set. */
data object NavigateAfterCountrySet : Action2
