package history

import app.wellbeing.reducer.Action2

/** Asks for the cleaning history of the robot [applianceId] (app.appliance32.WellbeingRvcMiddleware emits it). */
data class LoadHistoryData(val applianceId: String) : Action2

/** Asks for the interactive maps of the robot [applianceId]. */
data class LoadInteractiveMaps(val applianceId: String) : Action2
