package app.scan

import app.wellbeing.reducer.Action2

/** The setup action naming the appliance [applianceId] as the target of the next scan. */
data class ScanTarget(val applianceId: String) : Action2
