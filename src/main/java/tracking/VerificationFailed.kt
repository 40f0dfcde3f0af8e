package tracking

import app.country.Country
import app.wellbeing.reducer.Action2
import verification.VerificationMethod

/** A failed check of the e-mail code, tracked with the user's [country], the [method] and what went wrong. */
data class VerificationFailed(val country: Country?, val method: VerificationMethod, val message: String) : Action2
