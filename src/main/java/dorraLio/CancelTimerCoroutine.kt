/*
 * Sends a zero-second timer for the view model's cavity and appliance, and does nothing when the
 * view model has no applianceId. Progress is shown while the suspend call runs. On success it
 * flips isTimerSet, picks the button label and raises timerStopDialog; otherwise it clears
 * progress and raises timerChangeDialog.
 */
package dorraLio

import app.api.Keys
import app.support.ProbeResultSuccess

internal class CancelTimerCoroutine(
    private val viewModel: DorraLioViewModel,
) {
    suspend operator fun invoke() {
        val applianceId = viewModel.applianceId ?: return

        viewModel.viewState.value = viewModel.getViewState().copy(progress = true)

        when (viewModel.timerControl.setTimer(0, viewModel.cavity, applianceId)) {
            is ProbeResultSuccess -> {
                // All arguments are read from the state before the new value is assigned, so the
                // label comes from the old state. For example, old isTimerSet true and isTimerDone
                // false gives Save_Button, and isTimerSet becomes false.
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
