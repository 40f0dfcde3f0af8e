/*
 * Asks the view model whether the feature is supported and writes that answer into its state. On
 * support, it cancels any running collection job and combines the device-state loader with the
 * settings flow and a per-item step. It then launches the combined flow in the view model scope.
 * The new job is stored so that a later check can cancel it before starting another.
 */
package app.dish.state

import androidx.lifecycle.viewModelScope
import app.combine.CombinedFlow
import app.dispatch.FilterStateUpdate
import app.dish.state.FendeTorSettingsCoroutine as FlowCoroutine
import app.zallemex.SuspendDispatcher
import app.flow6.FlowBuilders
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn

class FendeTorCheck(private val viewModel: FendeTorViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.isFendeTorSupported.invoke()
        // A failed or null result counts as unsupported, so the state receives false and nothing
        // is launched.
        val isSupported = result.getOrNull() ?: false
        viewModel.updateState(FilterStateUpdate(14, isSupported))
        if (isSupported) {
            // Restart the tablet counter collection.
            viewModel.job?.cancel(null)
            val loader = DeviceStateLoader(viewModel)
            val fendeTorFlow = SuspendDispatcher(loader)
            val settingsFlow = FlowBuilders(viewModel.settingsSource.createFlow(Unit), 3)
            val onEach = FlowCoroutine(viewModel, null, 4)
            val combined = viewModel.applyFlowContext(CombinedFlow(fendeTorFlow, settingsFlow, onEach, 3))
            // Saving the job here is what lets the cancel above stop this collection before the
            // next one starts, so two collections do not run side by side.
            viewModel.job = combined.launchIn(viewModel.viewModelScope)
        }
    }
}
