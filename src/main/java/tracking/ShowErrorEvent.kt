package tracking

import app.country.Country
import app.wellbeing.reducer.Action2

/** An error shown to the user, tracked with the user's [country], the [screen] it was shown on and what went wrong. */
data class ShowErrorEvent(val country: Country?, val screen: String?, val message: String) : Action2
