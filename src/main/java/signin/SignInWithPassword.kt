package signin

/** The store action: sign in with [email] and [password]. */
data class SignInWithPassword(val email: String, val password: String) {
    override fun toString(): String = "SignInWithPassword(email=$email)"
}
