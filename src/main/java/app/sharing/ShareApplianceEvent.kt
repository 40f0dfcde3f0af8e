package app.sharing

/** The event that opens the sharing of the appliance [applianceId] with other users. */
data class ShareApplianceEvent(val applianceId: String)
