package app.verifyemail

import app.events.Event

/** Event sent when the user's e-mail address has been verified. */
object VerifyEmailSuccess : Event()
