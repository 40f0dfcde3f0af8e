package failure

import app.analytics3.ApplianceRepository
import app.analytics3.StatusReason
import app.setup2.ApplianceState
import errors.SetupError
import kotlinx.coroutines.flow.FlowCollector
import setup.ShowError

/** What the NIU setup does when the appliance answers with an error. */
object ErrorFlow {
    /** Reports the setup of [applianceId] as failed (with [message], if any) and shows the generic error. */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    suspend fun <T> handleError(collector: FlowCollector<T>, applianceId: String, state: ApplianceState, message: String?) {
        ApplianceRepository.reportStatus(collector as FlowCollector<Any?>, applianceId, StatusReason.FAILED, message)
        collector.emit(ShowError(SetupError.GENERIC))
    }
}
