package app.analytics3

import app.wellbeing.reducer.Action2

/**
 * The setup status of the appliance [applianceId] is reported: [reason], with the [error] that
 * caused it, if any (ApplianceRepository.reportStatus).
 */
data class ApplianceStatusReported(val applianceId: String, val reason: StatusReason, val error: String?) : Action2
