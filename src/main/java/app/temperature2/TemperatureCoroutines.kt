package app.temperature2

import kotlinx.coroutines.coroutineScope

/** Loads and then observes the oven's temperatures for the picker (see [TemperatureLoadCoroutine]). */
suspend fun getTemperatureCoroutineLambda(viewModel: OvenTemperatureViewModel) = coroutineScope {
    TemperatureLoadCoroutine(viewModel, this).invoke()
}

/** Reads whether the picker still shows its tooltip (see [StateRefreshCoroutine]). */
suspend fun stateRefreshCoroutine(viewModel: OvenTemperatureViewModel) = StateRefreshCoroutine(viewModel).invoke()

/** Dismisses the temperature tooltip for good: stores the persistent flag as false. */
class DismissTooltipCoroutine(private val viewModel: OvenTemperatureViewModel) {
    suspend fun invoke() = tooltipFlagLambda(viewModel)
}
