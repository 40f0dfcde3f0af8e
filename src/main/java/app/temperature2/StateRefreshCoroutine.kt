package app.temperature2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StateRefreshCoroutine(
    private val viewModel: OvenTemperatureViewModel
) {

    suspend fun invoke() {
        // The state is read after the IO call, so changes made meanwhile are kept.
        val isTooltipNeeded = withContext(Dispatchers.IO) { ShouldShowTooltipCoroutine(viewModel).invoke() }
        viewModel.pickerState = viewModel.pickerState.copy(isTooltipNeeded = isTooltipNeeded)
    }
}
