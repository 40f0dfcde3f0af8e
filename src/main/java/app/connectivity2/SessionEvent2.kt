package app.connectivity2

/** A session's event [event] for the appliance [applianceId], as the confirm dialogs send it to the store. */
data class SessionEvent2(val applianceId: String, val event: String)
