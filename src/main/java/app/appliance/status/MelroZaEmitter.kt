package app.appliance.status

import app.analytics3.ApplianceStatusReported
import app.analytics3.StatusReason
import app.appliance.model.Appliance
import kotlinx.coroutines.flow.FlowCollector

/** Reports how the load of an appliance ended (app.appliance.load.ApplianceLoadHandler), as the setup's status. */
object MelroZaEmitter {
    /** The load of [appliance] ([applianceId]) ended with [reason]; [error] tells why, empty when nothing failed. */
    @Suppress("UNUSED_PARAMETER")
    suspend fun reportStatus(scope: FlowCollector<Any>, applianceId: String, reason: StatusReason, error: String, appliance: Appliance) {
        scope.emit(ApplianceStatusReported(applianceId, reason, error))
    }

    /** The load of the appliance [applianceId] failed or timed out ([reason]). */
    suspend fun reportFailure(scope: FlowCollector<Any>, applianceId: String, reason: StatusReason) {
        scope.emit(ApplianceStatusReported(applianceId, reason, null))
    }
}
