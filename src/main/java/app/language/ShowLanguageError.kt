package app.language

import app.wellbeing.reducer.Action2

/** Shows that the appliance's language could not be set. */
data object ShowLanguageError : Action2
