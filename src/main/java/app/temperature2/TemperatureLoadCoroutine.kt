/*
 * Loads the temperature tab for the current appliance and keeps feeding set-temperature updates
 * into the view model for as long as the flow runs.
 */
package app.temperature2

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import appliance.cooking.ui.SettingTab
import app.appliance24.StateCollector
import app.dispatch.ErrorHandlerContinuation
import kotlinx.coroutines.CoroutineScope

class TemperatureLoadCoroutine(
    private val viewModel: OvenTemperatureViewModel,
    private val coroutineScope: CoroutineScope
) {

    /**
     * Loads and observes the appliance so the screen always shows the reported state.
     */
    suspend fun invoke() {
        // With no appliance id it returns before isLoading is set, so nothing is loaded.
        val id = viewModel.applianceId ?: return
        viewModel._pickerState.value = viewModel.pickerState.copy(isLoading = true)
        viewModel.cookingRepository.observe(id, SettingTab.TEMPERATURE)
        // Flow errors go to an error handler with selector 28. collect suspends while the flow
        // emits, so invoke does not return while updates continue.
        viewModel.setTemperatureUseCase.observe(id).catch(ErrorHandlerContinuation(viewModel, null, 28) as suspend FlowCollector<Any?>.(Throwable) -> Unit)
            .collect(StateCollector(14, viewModel, coroutineScope))
    }
}
