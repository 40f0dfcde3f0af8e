package app.provisioning.report

import app.analytics3.ApplianceStatusReported
import app.analytics3.StatusReason
import app.errors2.ErrorInfo
import app.session.ResetSession
import app.setup.ResetRequested
import app.setup2.SetupState
import app.wellbeing.reducer.Action2
import kotlinx.coroutines.flow.FlowCollector

/** Resets a failed setup and reports its failures. */
object ProvisioningReporter {
    /** Resets the setup: a reset request, then a fresh session (as the provisioning coordinator resets). */
    suspend fun resetSetup(collector: FlowCollector<Action2>, state: SetupState) {
        collector.emit(ResetRequested)
        collector.emit(ResetSession)
    }

    /** Reports that the setup of the state's appliance failed with [error] ([details]: none given). */
    suspend fun reportFailure(collector: FlowCollector<Action2>, state: SetupState, error: ErrorInfo, details: String?) {
        collector.emit(ApplianceStatusReported(state.applianceState.applianceId, StatusReason.FAILED, details ?: error.errorCode))
    }
}
