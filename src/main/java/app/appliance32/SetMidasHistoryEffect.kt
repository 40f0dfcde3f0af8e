package app.appliance32

import app.wellbeing.reducer.Action2

/** A Midas robot's cleaning history for the appliance [applianceId], as the appliance list's reducer reduces it. */
data class SetMidasHistoryEffect(val applianceId: String) : Action2
