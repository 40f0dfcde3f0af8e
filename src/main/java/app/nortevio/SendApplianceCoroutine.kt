/*
 * Collects the view model's retry flow into a SuspendDispatchCollector built with kind 6, the nav
 * controller and the appliance id. The flow replays one value, so a retry emitted before
 * collection starts still arrives.
 */
package app.nortevio

import app.dispatch.SuspendDispatchCollector
import kotlinx.coroutines.CoroutineScope
import androidx.navigation.NavController

class SendApplianceCoroutine(
    private val service: NavController,
    private val viewModel: LoadSettingsActions,
    private val applianceId: String?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val model = viewModel as WelveViaLoadSettingsViewModel
        model.retryFlow.collect(SuspendDispatchCollector(6, service, applianceId))
    }
}
