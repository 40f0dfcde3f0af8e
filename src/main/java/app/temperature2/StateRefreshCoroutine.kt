package app.temperature2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StateRefreshCoroutine(
    private val viewModel: OvenTemperatureViewModel
) {

    suspend fun invoke() {
        // The state is read before the IO call, so changes made meanwhile are overwritten by this
        // copy.
        val state = viewModel.pickerState
        val isTooltipNeeded = withContext(Dispatchers.IO) { ShouldShowTooltipCoroutine(viewModel).invoke() }
        viewModel.pickerState = state.copy(isTooltipNeeded = isTooltipNeeded)
    }
}
