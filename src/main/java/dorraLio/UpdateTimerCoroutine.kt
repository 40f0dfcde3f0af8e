/*
 * Sends the duration picked in the hours and minutes pickers, or a stop value when a timer is
 * running, for the view model's cavity and appliance. It does nothing without an applianceId.
 * Success flips isTimerSet, updates the label and raises timerStopDialog; failure clears progress
 * and raises timerChangeDialog.
 */
package dorraLio

import app.api.Keys
import app.support.ProbeResultSuccess
import market.Market

internal class UpdateTimerCoroutine(
    private val viewModel: DorraLioViewModel,
) {
    suspend operator fun invoke() {
        val applianceId = viewModel.applianceId ?: return

        // With the food probe on and no timer set, the first call only shows the confirmation
        // dialog. A call made while that dialog flag is true goes on to send the timer.
        if (viewModel.viewState.value.isFoodProbeOn && !viewModel.viewState.value.isTimerSet && viewModel.viewState.value.showTimerChangeConfirmationDialog == false) {
            viewModel.viewState.value = viewModel.viewState.value.copy(showTimerChangeConfirmationDialog = true)
            return
        }

        viewModel.viewState.value = viewModel.viewState.value.copy(progress = true)

        // The picked time is sent, so 1 hour 30 minutes gives 5400 seconds.
        val timerInSeconds = if (!viewModel.getViewState().isTimerRunning) {
            DorraLioViewModel.timeInSeconds(
                viewModel.getViewState().hours, viewModel.getViewState().minutes,
            )
        } else {
            // A running timer is stopped; the stop value depends on the market
            if (viewModel.temperatureUnit==Market.US) -1 else 0
        }

        when (viewModel.timerControl.setTimer(timerInSeconds, viewModel.cavity, applianceId)) {
            is ProbeResultSuccess -> {
                // The arguments read the state as it was before this assignment, so isTimerSet
                // flips from its old value and the label is chosen from the old flags.
                viewModel.viewState.value = viewModel.getViewState().copy(
                    progress = false,
                    isTimerSet = !viewModel.getViewState().isTimerSet,
                    setOrStopButtonText = viewModel.resourceProvider.getString(
                        if (viewModel.getViewState().isTimerSet && !viewModel.getViewState().isTimerDone) {
                            Keys.of("Save_Button")
                        } else {
                            Keys.of("Remote_Stop")
                        },
                    ),
                )
                viewModel.timerStopDialog.value = ApplianceRequest(true)
            }

            else -> {
                viewModel.viewState.value = viewModel.getViewState().copy(progress = false)
                viewModel.timerChangeDialog.value = ApplianceRemoval(true)
            }
        }
    }
}
