package oven.waterhardness

import app.dispatch.ErrorHandlerContinuation
import app.dispatch.LifecycleHooks
import kotlinx.coroutines.flow.catch

// Loads the appliance and collects it into the view state; failures go to the error handler.
internal suspend fun loadApplianceState(viewModel: WaterHardnessViewModel) {
    // Without an appliance id there is nothing to load, and progress stays false.
    if (viewModel.applianceId == null) {
        return
    }
    val currentState = viewModel.uiState.value
    val updated = currentState.copy(progress = true)
    viewModel.uiState.value = updated
    val flow = viewModel.applianceRepository.getAppliance(viewModel.applianceId)
    val handler = ErrorHandlerContinuation(viewModel, null, 17)
    val block = LifecycleHooks(29, viewModel)
    // Collection runs until the flow completes or the scope is cancelled; errors are routed to the
    // handler rather than thrown.
    flow.catch { handler.invoke(this, it, null) }.collect(block)
}
