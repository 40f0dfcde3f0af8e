/*
 * Saves the selected speed by sending one control command for this appliance. The command is named
 * after the hob-to-hood auto fan speed capability and carries the speed's enum name as its value.
 * On success progress is hidden after half a second; on failure the error snackbar is shown.
 */
package app.hood.autofan

import app.appliance17.ControlCommand
import app.support.FailureOutcome
import app.support.ProbeResultSuccess
import appliance.ApplianceCapability
import kotlinx.coroutines.delay

suspend fun HoodAutoFanSpeedViewModel.saveAutoFanSpeed() {
    emitEvent(UiEvent.ShowProgress(show = true))
    val commands = arrayOf(
        ControlCommand(
            ApplianceCapability.HOB_TO_HOOD_AUTO_FAN_SPEED.commandName(),
            state.selectedAutoFanSpeed.name
        )
    )
    when (setAutoFanSpeedUseCase.executeWithArgs(applianceId, commands)) {
        is ProbeResultSuccess -> {
            delay(500L)
            emitEvent(UiEvent.ShowProgress(show = false))
        }

        is FailureOutcome -> {
            showError()
        }
    }
}
