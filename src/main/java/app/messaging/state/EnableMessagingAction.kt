/*
 * Event requesting push registration; its callback receives false when preconditions fail.
 */
package app.messaging.state

import app.events.Event

data class EnableMessagingAction(val success: (Boolean) -> Unit = {}) : Event()
