/*
 * Dismisses the temperature tooltip on the IO dispatcher, then clears isTooltipNeeded in the
 * picker state.
 */
package app.temperature2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StateUpdateCoroutine(
    private val viewModel: OvenTemperatureViewModel
) {

    suspend fun invoke() {
        withContext(Dispatchers.IO) { DismissTooltipCoroutine(viewModel).invoke() }
        // This runs only after the IO dismissal returns, and it writes _pickerState directly.
        viewModel._pickerState.value = viewModel.pickerState.copy(isTooltipNeeded = false)
    }
}
