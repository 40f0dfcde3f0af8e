package app.messaging.state

import app.events.Event

/**
 * Whether the user may subscribe to push messages; the reducer records [value] as such, and
 * registration is refused (or undone) while it is false.
 */
data class ApplianceFlag(val value: Boolean) : Event()
