package app.verifyemail

import app.events.Event

/** Event asking to verify the e-mail address the user typed ([email]). */
data class VerifyEmailAction(val email: String) : Event()
