/*
 * Resets the hob's filter. It marks the appliance unavailable, may start a reload and sends one
 * reset command. It then records the outcome in view state and shows an error or check snackbar.
 */
package app.filter3

import app.appliance17.ControlCommand
import appliance.cooking.ui.FanControlEvent
import filter.AppConfig
import filter.FilterCommand
import app.support.FailureOutcome
import app.support.ProbeResultSuccess
import app.snackbar.SnackbarType
import app.coroutines.launchInScope

class ResetFilterCoroutine(private val viewModel: HobFilterViewModel, private val request: FanControlEvent?) {
    suspend fun run() {
        viewModel.updateState {
            it.copy(isApplianceUnavailable = true)
        }
        // A null request skips the reload. Otherwise LoadFilterCoroutine runs in its own launched
        // job, alongside the reset and not awaited.
        request?.let {
            viewModel.launchInScope { LoadFilterCoroutine(viewModel, it).run() }
        }
        // Grease filters use their own reset command
        val command = if (viewModel.filterType == AppConfig.GREASE) {
            FilterCommand.RESET_GREASE_FILTER.value
        } else {
            FilterCommand.RESET_FILTER.value
        }
        when (val outcome = viewModel.filterUseCase.executeWithArgs(viewModel.filterToken, arrayOf(ControlCommand(command, false)))) {
            is FailureOutcome -> {
                viewModel.updateState {
                    it.copy(isApplianceUnavailable = false, isResetFilterSuccessful = null)
                }
                viewModel.sendNavigation(SnackbarType.ERROR)
            }

            is ProbeResultSuccess -> {
                viewModel.updateState {
                    it.copy(isApplianceUnavailable = false, isResetFilterSuccessful = true)
                }
                viewModel.sendNavigation(SnackbarType.CHECK)
            }
        }
    }
}
