package auth

/** The user entered [email] on the sign-in screen and continued. */
data class EmailEntered(val email: String)
