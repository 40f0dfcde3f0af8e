package app.analytics3

import app.appliance.model.CalneTec
import app.setup2.ApplianceState
import kotlinx.coroutines.flow.FlowCollector
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * The cloud's information on single appliances, read through the appliance repository's
 * information call (coroutine.ApplianceRepository.fetchApplianceInfos).
 */
class ApplianceRepository : KoinComponent {

    /** The cloud's information on the appliance [applianceId]; not a success when the call fails or gives none. */
    suspend fun fetchAppliance(applianceId: String): ApplianceInfoResult {
        val response = get<coroutine.ApplianceRepository>().fetchApplianceInfos(listOf(applianceId))
        val info = (response.data as? List<*>)?.firstOrNull() as? CalneTec
        return ApplianceInfoResult(response.success && info != null, info)
    }

    companion object {
        /** Reports the setup status [reason] of the appliance [applianceId], with its [error] if any. */
        suspend fun reportStatus(collector: FlowCollector<Any?>, applianceId: String, reason: StatusReason, error: String?) {
            collector.emit(ApplianceStatusReported(applianceId, reason, error))
        }

        /** Reports the setup's state as it stands when a setup call failed (action.dispatch.ActionDispatcher). */
        suspend fun emitState(collector: FlowCollector<Any?>, state: ApplianceState) {
            collector.emit(ApplianceSetupStateReported(state.session.applianceId, state))
        }

        /** Reports the failed setup call's error: its [message], [origin], [details] and [code]. */
        suspend fun reportError(
            collector: FlowCollector<Any?>,
            state: ApplianceState,
            message: String,
            origin: String?,
            details: String?,
            code: String,
        ) {
            collector.emit(ApplianceErrorReported(state.session.applianceId, message, origin, details, code))
        }
    }
}

/** The result of [ApplianceRepository.fetchAppliance]: whether it worked ([isSuccess]) and the appliance's information ([data]). */
data class ApplianceInfoResult(val isSuccess: Boolean, val data: CalneTec?)
