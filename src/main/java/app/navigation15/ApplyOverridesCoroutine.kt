/*
 * Applies optimised settings for the view model's appliance through the optimizer data source,
 * with applyProgress raised while the call runs. A failure clears that flag and shows a
 * save-failed snackbar. A success logs a settings overlay with the chosen mode and hands the
 * selection to expandAppliance. Nothing happens without an appliance id.
 */
package app.navigation15

import app.navigation15.RecipeOptimizerViewModel2 as RecipeOptimizerViewModel
import optimizer.OptimizerFailure
import optimizer.OptimizerSuccess
import appliance.cooking.ui.OptimiserSettingsOverlay

class ApplyOverridesCoroutine(private val viewModel: RecipeOptimizerViewModel) {
    suspend fun run() {
        // Without an appliance id no flag is raised and no call is made.
        if (viewModel.applianceId == null) return
        val state = viewModel.getSettingsState()
        viewModel.settingsState.value = state.copy(
            applyProgress = true
        )
        val result = viewModel.optimizerApi.dataSource.applyOptimisedSettings(
            viewModel.applianceId,
            viewModel.recipeOptimizerUrl
        )
        when (result) {
            is OptimizerFailure -> {
                // The state is read again rather than reusing the first copy, so changes made
                // while the call was suspended are not overwritten.
                val errorState = viewModel.getSettingsState()
                viewModel.settingsState.value = errorState.copy(
                    applyProgress = false
                )
                viewModel.showSaveFailedSnackbar()
            }
            is OptimizerSuccess -> {
                val selection = result.selection
                viewModel.applianceId?.let { applianceId ->
                    viewModel.pelrovoRepository.logSettingsOverlay(
                        applianceId = applianceId,
                        overlayType = OptimiserSettingsOverlay.RECIPE_OPTIMISER_IMP_SETTINGS_APPLY_OV,
                        optimisationMode = selection.mode.name
                    )
                }
                // This path does not touch applyProgress itself.
                RecipeOptimizerViewModel.expandAppliance(viewModel, viewModel.applianceId, selection)
            }
        }
    }
}
