package j8

import app.api.TextKey

/**
 * What the sign-in screen shows after an attempt: [errorKey] is the text key of the sign-in error
 * (e.g. a locked account or invalid credentials), null while there is none.
 */
data class SignInState(val errorKey: TextKey? = null)
