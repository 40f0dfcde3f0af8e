package signout

import app.wellbeing.reducer.Action2

/** Signs the user out; [countryCode] is the home location's country ("" for none). */
data class SignOutUser(val countryCode: String) : Action2
