package appliance.events

/** An appliance ([applianceId]) reported a new [status]. */
data class ApplianceStatusEvent(val applianceId: String, val status: Any?)
