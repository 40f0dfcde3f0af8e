/*
 * An event carrying the typed code; handleVerifyCode casts its action to this type.
 */
package app.verifyemail

import app.events.Event

data class VerifyCode(val code: String) : Event()
