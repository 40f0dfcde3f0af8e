package update

import app.wellbeing.reducer.Action2

/** Starts the firmware update of the appliance [applianceId]. */
data class StartUpdate(val applianceId: String) : Action2
