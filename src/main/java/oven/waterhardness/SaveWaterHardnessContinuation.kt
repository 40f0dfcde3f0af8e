/*
 * Writes the chosen hardness level to the oven as one control command for the single cavity. On
 * success it asks navigation to go back; otherwise it shows an error snackbar.
 */
package oven.waterhardness

import app.api.Keys
import appliance.oven.CavityPosition
import appliance.oven.ProgramField
import app.appliance17.ControlCommand
import app.support.ProbeResultSuccess

// Sends the selected water hardness to the appliance, then navigates back or shows an error snackbar.
internal suspend fun saveWaterHardness(viewModel: WaterHardnessViewModel) {
    // Uses the view model's field, not the state's index; selectWaterHardness and
    // onApplianceLoaded keep the two equal.
    val value = viewModel.uiState.value.whValues[viewModel.selectedWaterHardnessIndex]
    val currentState = viewModel.uiState.value
    val updated = currentState.copy(progress = true)
    viewModel.uiState.value = updated
    val hardness = value.hardness
    val settingsRepository = viewModel.settingsRepository
    val field = ProgramField.WATER_HARDNESS
    val cmd = ControlCommand(field.formatForCavity(CavityPosition.SINGLE), hardness.toString())
    val commands = arrayOf(cmd)
    val result = settingsRepository.config.send(viewModel.applianceId, commands)
    if (result is ProbeResultSuccess) {
        viewModel.navigation.value = viewModel.currentNavigation().copy(navigateBack = true)
    } else {
        val key = Keys.textKey("snackbar_save_failed")
        viewModel.showSnackbar(viewModel.resourceProvider.getString(key), true)
    }
    // Progress is cleared on both paths, and on failure showSnackbar has already cleared it.
    viewModel.uiState.value = viewModel.uiState.value.copy(progress = false)
}
