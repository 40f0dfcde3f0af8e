package commands

/** Selects an appliance, with its programs. */
data class ApplianceSelection(val applianceId: String, val programs: Map<String, Any?>)

/** Opens the support page for an appliance. */
data class OpenSupport(val applianceId: String)

/** Shows the help for connecting an appliance. */
object ShowConnectionHelp
