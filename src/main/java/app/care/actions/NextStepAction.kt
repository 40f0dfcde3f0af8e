/*
 * Marks progress Opened, then either sends the command to the view state's appliance or emits the
 * event for the first check that rejects it.
 */
package app.care.actions

import appliances.ControllableAppliance
import care.SolroNixViewState
import commands.CommandType
import care2.ApplianceCommand

internal suspend fun CareViewModel.nextStepAction(openMode: CommandType) {
    // The cast throws if the state is not a SolroNixViewState.
    val appliance = (uiState.value as SolroNixViewState).appliance ?: return

    updateState {
        copy(
            operationProgress = OperationProgress.Opened,
        )
    }

    // Checks run in this order, so a blocked start hides the restriction and support results, and
    // the support check applies only to a ControllableAppliance.
    if (openMode == CommandType.START && appliance.capabilities.isStartBlocked()) {
        emitEvent(CareEvent.StartBlocked)
    } else if (isCommandRestricted(appliance, openMode, null)) {
        emitEvent(CareEvent.CommandRestricted)
    } else if (appliance is ControllableAppliance && isCommandUnsupported(appliance, openMode, null)) {
        emitEvent(CareEvent.ShowUnsupportedAction)
    } else {
        sendApplianceCommand(ApplianceCommand(appliance, openMode))
    }
}
