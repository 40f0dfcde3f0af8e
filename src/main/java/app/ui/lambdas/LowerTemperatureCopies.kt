package app.ui.lambdas

import app.care.lowertemperature.LowerTemperatureViewState

/**
 * A copy of this state under the names the lambdas give its flags: [showLoadingIndicator] is
 * isLoading, [showPreviousCommandLoadingIndicator] is isLoadingPreviousCommand.
 */
fun LowerTemperatureViewState.copy(
    showLoadingIndicator: Boolean = isLoading,
    showPreviousCommandLoadingIndicator: Boolean = isLoadingPreviousCommand,
): LowerTemperatureViewState = LowerTemperatureViewState(showLoadingIndicator, showPreviousCommandLoadingIndicator)
