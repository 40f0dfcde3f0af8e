/*
 * Event requesting push unregistration; its callback receives the outcome as a Boolean.
 */
package app.messaging.state

import app.events.Event

data class DisableMessagingAction(val success: (Boolean) -> Unit = {}) : Event()
