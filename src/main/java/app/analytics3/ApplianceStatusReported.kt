package app.analytics3

import app.wellbeing.reducer.Action2

/**
 * The setup status of the appliance [applianceId] is reported: [reason], with the [error] that
 * caused it, if any (ApplianceRepository.reportStatus).
 */
data class ApplianceStatusReported(val applianceId: String, val reason: StatusReason, val error: String?) : Action2

/** The setup's [state] when a setup call of the appliance [applianceId] failed (ApplianceRepository.emitState). */
data class ApplianceSetupStateReported(val applianceId: String, val state: app.setup2.ApplianceState) : Action2

/**
 * A setup call of the appliance [applianceId] failed: the error's [message], [origin], [details]
 * and [code] (ApplianceRepository.reportError).
 */
data class ApplianceErrorReported(
    val applianceId: String,
    val message: String,
    val origin: String?,
    val details: String?,
    val code: String,
) : Action2
