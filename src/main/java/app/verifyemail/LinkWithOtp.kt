/*
 * An event that carries only an email address, as a data class compared by value.
 */
package app.verifyemail

import app.events.Event

data class LinkWithOtp(val email: String) : Event()
