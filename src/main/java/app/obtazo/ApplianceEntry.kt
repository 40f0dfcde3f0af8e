package app.obtazo

/** An appliance in a list of the user's appliances: its [id]. */
data class ApplianceEntry(val id: String)
