package session

import app.wellbeing.reducer.Action2

/** The country selection is finished. */
data object CountrySelectionFinished : Action2
