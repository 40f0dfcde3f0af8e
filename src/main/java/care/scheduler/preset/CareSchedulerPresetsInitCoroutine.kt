package care.scheduler.preset

import app.flow12.Failure
import app.flow12.Success
import care.scheduler.data.CareSchedulerSettingsPresets

class CareSchedulerPresetsInitCoroutine(private val viewModel: CareSchedulerPresetsViewModel) {
    suspend fun run() {
        // On failure the state is left untouched and only the error is logged.
        val result = viewModel.loadPresetsUseCase.load()
        if (result is Failure) {
            val error = result.value
            viewModel.logger.e(
                error.message ?: "",
                (error.cause ?: IllegalStateException("CareSchedulerPresetsViewModel: failed to initialize view state"))
            )
            return
        }
        // Safe cast given the early return, assuming load yields only Failure or Success.
        val presets: CareSchedulerSettingsPresets = (result as Success).value
        val isEnergyPricingVisible: Boolean = viewModel.suggestionPolicy.isEnergyPricingVisible()
        viewModel.updateState { viewModel.toViewState(it, isEnergyPricingVisible, presets) }
    }
}
