/*
 * Converts a failed NIU request event into a DeltaError and pushes the error output through a
 * FlowCollector. toCommand picks the error subtype. handleCommand then emits in a fixed order: the
 * state, the report through ApplianceRepository, then an ErrorResult.
 */
package action.dispatch

import app.analytics3.ApplianceRepository
import app.niu.InvalidNIURequest
import app.niu.JSONSerializationFailed
import app.niu.NIUResponseError
import app.niu.NIUResponseTimeout
import app.provisioning.net.AppLifecycle
import app.provisioning.net.DeltaError
import app.provisioning.net.InvalidRequestError
import app.provisioning.net.Logger2
import app.provisioning.net.NiuCallFailedError
import app.provisioning.net.NiuCallTimeoutError
import app.provisioning.net.WrongJsonError
import app.setup2.ApplianceState
import app.setup2.ErrorResult
import app.setup2.OcpNiuRequestEvent
import kotlinx.coroutines.flow.FlowCollector

object ActionDispatcher {

    @JvmStatic
    fun toCommand(action: OcpNiuRequestEvent): DeltaError {
        // Branches are tested top to bottom, so the first matching type decides. Any other error,
        // null included, becomes NiuCallFailedError with no message, and InvalidRequestError is
        // the only result built without the description.
        return when {
            action.error is NIUResponseTimeout -> NiuCallTimeoutError(action.request, (action.error as NIUResponseTimeout).errorMessage, action.description)
            action.error is JSONSerializationFailed -> WrongJsonError(action.request, (action.error as JSONSerializationFailed).errorMessage, action.description)
            action.error is InvalidNIURequest -> InvalidRequestError(action.request, (action.error as InvalidNIURequest).errorMessage)
            action.error is NIUResponseError -> NiuCallFailedError(action.request, (action.error as NIUResponseError).getErrorMessage(), action.description)
            else -> NiuCallFailedError(action.request, null, action.description)
        }
    }

    /**
     * The report and the ErrorResult are always emitted; only the leading state emission depends
     * on the command type.
     */
    suspend fun handleCommand(collector: FlowCollector<Any?>, state: ApplianceState, command: DeltaError) {
        // Logger2 and AppLifecycle errors skip the state emission when the state's error tracker already knows them
        val shouldClearError = when (command) {
            is Logger2, is AppLifecycle -> !state.errorTracker.isTracked(command)
            else -> true
        }
        if (shouldClearError) ApplianceRepository.emitState(collector, state)
        ApplianceRepository.reportError(collector, state, command.message, command.origin, command.getErrorDetails(), command.errorCode())
        collector.emit(ErrorResult(command.asErrorInfo()))
    }

    /**
     * Unlike dispatchAction, this ignores action.error, so the report never carries the underlying
     * error message.
     */
    suspend fun handleAction(collector: FlowCollector<Any?>, action: OcpNiuRequestEvent, state: ApplianceState) {
        handleCommand(collector, state, NiuCallFailedError(action.request, null, action.description))
    }

    suspend fun dispatchAction(collector: FlowCollector<Any?>, state: ApplianceState, action: OcpNiuRequestEvent) {
        handleCommand(collector, state, toCommand(action))
    }
}
