package app.appliance16

import action.dispatch.ActionDispatcher
import action.dispatch.asErrorInfo
import app.analytics3.ApplianceRepository
import app.errors2.ErrorInfo
import app.setup2.ApplianceState
import app.setup2.ErrorResult
import app.setup2.OcpNiuRequestEvent
import kotlinx.coroutines.flow.FlowCollector

/** Turns the failures of the OCP provisioning into the setup's error reports. */
object OcpResponseMapper {

    /** Reports [error] for the setup [state], then ends the setup step with it ([ErrorResult]). */
    @Suppress("UNCHECKED_CAST")
    suspend fun dispatch(collector: FlowCollector<Any>, state: ApplianceState, error: ErrorInfo) {
        ApplianceRepository.reportError(
            collector as FlowCollector<Any?>,
            state,
            error.reason ?: "",
            error.cause,
            error.errorDetails,
            error.errorCode ?: "",
        )
        collector.emit(ErrorResult(error))
    }

    /** The error that a failed provisioning call reports (see [ActionDispatcher.toCommand]). */
    fun toErrorDescriptor(request: OcpNiuRequestEvent): ErrorInfo = ActionDispatcher.toCommand(request).asErrorInfo()
}
