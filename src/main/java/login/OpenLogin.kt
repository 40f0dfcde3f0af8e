package login

import app.wellbeing.reducer.Action2

/** Opens the sign-in, with [username] filled in ("" for none). */
data class OpenLogin(val username: String) : Action2
