/*
 * Saves the selection by sending two control commands, the program name and the target probe
 * temperature, both keyed to the view model's cavity. It then navigates to the expanded oven view
 * or raises the error dialog. isSaving is set true before the request and set back to false once
 * the request returns, whatever the result.
 */
package app.navigation.events

import app.support.ProbeResultSuccess
import market.Market
import appliance.oven.CavityPosition
import appliance.oven.ProgramField as ProbeParameterKey
import app.appliance17.ControlCommand
import kotlinx.coroutines.CoroutineScope
import app.ui10.sendCommands as sendControlling
import app.timer2.requestSender

// Sends the selected probe program and target temperature, then navigates or shows an error.
class ProbeSaveContinuation(
    val viewModel: ProgramSelectionViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val temp = viewModel.lastTemperature
        val program = viewModel.selectedProgram
        // Returns before isSaving is set, so a missing appliance id, temperature or program leaves
        // the view state unchanged.
        if (viewModel.applianceId == null || temp == null || program == null) return

        viewModel.viewStateHolder.value = viewModel.viewState.copy(isSaving = true)

        val cavityPosition = CavityPosition.fromName(viewModel.cavityId)
        // The market is fixed to LATAM for every save.
        val market = Market.LATAM
        val ovenApiClient = viewModel.ovenApiClient
        val commands = listOf(
            ControlCommand(ProbeParameterKey.PROGRAM.keyFor(cavityPosition), program.name),
            ControlCommand(ProbeParameterKey.TARGET_FOOD_PROBE_TEMPERATURE_C.keyFor(cavityPosition), temp),
        ).toTypedArray()
        val result = ovenApiClient.requestSender.sendControlling(
            viewModel.applianceId,
            *commands,
            cavityPosition = cavityPosition,
            market = market,
        )

        viewModel.viewStateHolder.value = viewModel.viewState.copy(isSaving = false)

        // Any result other than ProbeResultSuccess opens the error dialog.
        if (result is ProbeResultSuccess) {
            val navigation = viewModel.currentNavigation()
            val destination = "appliance_card_expanded/ovenExpandedViewRoute/" + viewModel.applianceId
            // The destination includes the appliance id, and popUpTo is set to true.
            viewModel.navigationHolder.value = navigation.copy(destination = destination, navigate = true, popUpTo = true)
        } else {
            viewModel.errorState.value = ErrorDialogState(true)
        }
    }
}
