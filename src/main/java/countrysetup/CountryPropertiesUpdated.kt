package countrysetup

import app.wellbeing.reducer.Action2

/** The chosen country's properties (analytics, feature toggles) have been applied. */
data object CountryPropertiesUpdated : Action2
