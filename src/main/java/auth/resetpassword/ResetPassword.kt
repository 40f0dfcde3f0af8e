package auth.resetpassword

/**
 * Asks for a password reset of the account with [email]. The reducer (app.state.StateReducer)
 * marks the reset as in progress when it is not already running; the auth middleware
 * (app.auth.ResetPasswordFlow) sends the request to the account service.
 */
data class ResetPassword(
    val email: String,
) : app.wellbeing.reducer.Action2
