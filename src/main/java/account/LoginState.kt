package account

/** Whether a user is signed in (not a guest). */
class LoginState(private val loggedIn: Boolean) {
    fun isLoggedIn(): Boolean = loggedIn
}
