package app.messaging.state

import app.events.Event

/**
 * The outcome of registering (or unregistering) the device token with the push gateway: the
 * reducer records [success] as whether messaging is enabled.
 */
data class ApplianceDisconnect(val success: Boolean) : Event()
