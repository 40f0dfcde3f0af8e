package countrysetup

import app.wellbeing.reducer.Action2

/** Shows or hides the country screen's loading state. */
data class SetCountryLoading(val loading: Boolean) : Action2
