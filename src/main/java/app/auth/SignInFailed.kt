package app.auth

import app.wellbeing.reducer.Action2

/**
 * A sign-in with e-mail and password failed: [message] is the sign-in service's error as it gave
 * it, [errorId] the account error id it maps to (cas_1401 for a wrong password or an unknown
 * e-mail). The password screen shows the message.
 */
data class SignInFailed(val message: String, val errorId: String?) : Action2
