package login

import core.ClientDefaults

/** Which sign-in an e-mail address may use. */
object EmailRules {
    /** Whether [email] may sign in with a one-time code: every well-formed address may. */
    fun allowsOtp(email: String): Boolean = ClientDefaults.EMAIL.validator().invoke(email) == null
}
