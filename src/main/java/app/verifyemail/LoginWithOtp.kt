/*
 * An event whose single field is an email address, compared by value.
 */
package app.verifyemail

import app.events.Event

data class LoginWithOtp(val email: String) : Event()
