package credentials

import app.wellbeing.reducer.CareStoreEffect

/** The user sent the sign-in form: the [email] and [password] typed in. */
data class SignInSubmitted(val email: String, val password: String) : CareStoreEffect
