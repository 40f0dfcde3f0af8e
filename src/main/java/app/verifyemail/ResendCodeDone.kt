/*
 * An event whose only field is a replacement vToken string.
 */
package app.verifyemail

import app.events.Event

data class ResendCodeDone(val newVToken: String) : Event()
