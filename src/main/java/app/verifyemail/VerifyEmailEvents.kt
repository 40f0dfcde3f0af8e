package app.verifyemail

import app.wellbeing.reducer.Action2

/*
 * The store actions of the verify-email flow that VerifyEmailReducer reduces into VerifyEmailState.
 * Those that carry a value hold it under the name the reducer reads; the others carry nothing.
 */

/** The verification e-mail went out to [email]; a resend is allowed from now on. */
data class EmailSentEvent(val email: String) : Action2

/** The user typed the verification [code]. */
data class VerificationCodeEvent(val code: String) : Action2

/** A request of the flow started. */
object LoadingStartedEvent : Action2

/** A request of the flow ended without error. */
object LoadingFinishedEvent : Action2

/** A request of the flow failed. */
object ErrorCaughtEvent : Action2

/** The user gave the address [email] to verify. */
data class EmailEvent(val email: String) : Action2

/** The account service answered with a new verification token [newVToken]. */
data class VTokenEvent(val newVToken: String) : Action2

/** The error shown by the flow was dismissed. */
object ErrorClearedEvent : Action2

/** The flow ended in an error. */
object ErrorEvent : Action2

/** The user signed out: the flow starts over. */
object SignOutEvent : Action2

/** The flow is reset to its start. */
object ResetEvent : Action2
