package tracking

import app.wellbeing.reducer.Action2
import country.Country

/** An error of the account flow, for [country] on the registration [journey], with its [reason]. */
data class AccountErrorEvent(val country: Country?, val journey: String, val reason: String) : Action2
