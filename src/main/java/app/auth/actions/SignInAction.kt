package app.auth.actions

/** Runs [onSignIn] (kind 25: the sign-in button after a password reset link was sent). */
class SignInAction(private val kind: Int, private val onSignIn: () -> Unit) : () -> Unit {
    override fun invoke() = onSignIn()
}
