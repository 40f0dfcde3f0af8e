package app.nortevio

import S2.w_2
import app.dispatch.SuspendDispatchCollector
import kotlinx.coroutines.CoroutineScope

/**
 * Collects retry signals and passes each to a dispatch collector of kind 6 for the appliance.
 */
class SendApplianceCoroutine(
    private val service: w_2,
    private val viewModel: LoadSettingsActions,
    private val applianceId: String?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // Throws unless the actions object is the concrete view model, since only it exposes
        // retryFlow.
        val model = viewModel as WelveViaLoadSettingsViewModel
        model.retryFlow.collect(SuspendDispatchCollector(6, service, applianceId))
    }
}
