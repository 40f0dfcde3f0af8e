package credentials

import app.wellbeing.reducer.Action2

/**
 * The user sent the sign-in form: the [email] and [password] typed in. A store action: the auth
 * middleware (app.auth.AuthFlowDispatcher kind 0) signs in with them (app.auth.PasswordSignInFlow).
 */
data class SignInSubmitted(val email: String, val password: String) : Action2
