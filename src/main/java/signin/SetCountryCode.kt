package signin

import app.wellbeing.reducer.Action2

/** Sets the sign-in's country to [code] (an ISO code; "" for none). */
data class SetCountryCode(val code: String) : Action2
