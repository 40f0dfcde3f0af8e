package signin

import app.wellbeing.reducer.Action2

/** Opens the sign-in with [email] filled in. */
data class PrefillSignIn(val email: String) : Action2
