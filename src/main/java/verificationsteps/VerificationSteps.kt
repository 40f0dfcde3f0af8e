package verificationsteps

/** The screen steps after a verification. */
data class ShowVerified(val token: String)
data class ShowRejected(val reason: String?)
data class ShowPending(val reference: String?)
object Finish
data class OpenRoute(val route: String)
