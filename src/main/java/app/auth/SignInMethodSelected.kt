package app.auth

import app.wellbeing.reducer.Action2

/** The user chose how to sign in ([method], e.g. "EMAIL"). */
data class SignInMethodSelected(val method: String) : Action2
