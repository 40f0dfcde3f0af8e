package common

import app.analytics3.ApplianceRepository
import app.analytics3.StatusReason
import app.appliance.model2.ShowProgress
import app.setup2.ApplianceState
import errors.SetupError
import kotlinx.coroutines.flow.FlowCollector
import setup.ShowError

/** The steps that every NIU setup flow shares. */
@Suppress("UNCHECKED_CAST")
object CommonSteps {
    /** Reports the setup as failed, with [message]. */
    suspend fun <T> reportFailure(collector: FlowCollector<T>, state: ApplianceState, message: String) =
        ApplianceRepository.reportStatus(collector as FlowCollector<Any?>, state.session.applianceId, StatusReason.FAILED, message)

    /** The setup failed for good: the generic error is shown. */
    @Suppress("UNUSED_PARAMETER")
    suspend fun <T> handleSetupFailed(collector: FlowCollector<T>, state: ApplianceState) =
        (collector as FlowCollector<Any?>).emit(ShowError(SetupError.GENERIC))

    /** The appliance is up: the login to its NIU starts, with the progress shown. */
    @Suppress("UNUSED_PARAMETER")
    suspend fun <T> continueAfterLogin(collector: FlowCollector<T>, state: ApplianceState) =
        (collector as FlowCollector<Any?>).emit(ShowProgress(true))

    /** The NIU accepted the login: the progress ends. */
    @Suppress("UNUSED_PARAMETER")
    suspend fun <T> continueAfterHello(collector: FlowCollector<T>, state: ApplianceState) =
        (collector as FlowCollector<Any?>).emit(ShowProgress(false))
}
