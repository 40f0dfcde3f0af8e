package app.temperature

import app.temperature2.ApplyTemperatureCoroutine
import app.temperature2.OvenTemperatureViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The block that app.feedback3.NavigationCallbackReference (kinds 4 and 5) launches in the oven
 * temperature screen's view model scope: the temperature picked on the screen is applied to the
 * oven ([ApplyTemperatureCoroutine], what the screen's save reference app.temperature2.ActionReference
 * kind 0 runs). The trailing continuation is the completion the compiled launcher passes (null).
 */
class TemperatureLaunchBlock(
    private val viewModel: OvenTemperatureViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        ApplyTemperatureCoroutine(viewModel).invoke()
    }
}
