package app.appliance32

import app.wellbeing.reducer.Action2
import wellbeing.Identifier

/** The robot vacuum's lifetime totals and cleaning history were loaded for the appliance [applianceId]. */
data class RobotsLoaded(val applianceId: String, val robots: Identifier) : Action2
