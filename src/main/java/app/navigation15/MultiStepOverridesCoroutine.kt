/*
 * Runs the multi-step way of applying optimised settings. Both optimizeProgress and applyProgress
 * are raised, the optimizer data source applies the settings, and the result decides the next
 * settings state. On failure the snackbar is shown first and then both flags are cleared. On
 * success the appliance is loaded for its calneTec, two overlays are logged, and the settings
 * state is replaced by one built from the selection.
 */
package app.navigation15

import app.navigation15.RecipeOptimizerViewModel2 as RecipeOptimizerViewModel
import optimizer.OptimizerFailure
import optimizer.OptimizerSuccess
import appliance.cooking.ui.OptimiserSettingsOverlay
import appliance.cooking.ui.OptimiserStateOverlay
import app.appliance.model.Appliance

class MultiStepOverridesCoroutine(private val viewModel: RecipeOptimizerViewModel) {
    suspend fun run() {
        // Without an appliance id neither flag is raised and no call is made.
        if (viewModel.applianceId == null) return
        val state = viewModel.getSettingsState()
        viewModel.settingsState.value = state.copy(
            optimizeProgress = true,
            applyProgress = true
        )
        val result = viewModel.optimizerApi.dataSource.applyOptimisedSettings(
            viewModel.applianceId,
            viewModel.recipeOptimizerUrl
        )
        when (result) {
            is OptimizerFailure -> {
                viewModel.showSaveFailedSnackbar()
                // Re-read after the suspended call so that changes made in the meantime survive
                // this copy.
                val errorState = viewModel.getSettingsState()
                viewModel.settingsState.value = errorState.copy(
                    optimizeProgress = false,
                    applyProgress = false
                )
            }
            is OptimizerSuccess -> {
                val selection = result.selection
                // A missing appliance gives a null calneTec, which is passed on to
                // buildSettingsState.
                val appliance = viewModel.ovenRepository.loadAppliance(viewModel.applianceId).get() as Appliance?
                val calneTec = appliance?.calneTec()
                // The state overlay is logged before the settings overlay, which also records the
                // selection label and the optimizer URL.
                viewModel.applianceId?.let { applianceId ->
                    viewModel.pelrovoRepository.logStateOverlay(
                        applianceId = applianceId,
                        overlayType = OptimiserStateOverlay.RECIPE_OPTIMISER_IMP_SETTINGS_OV
                    )
                }
                viewModel.applianceId?.let { applianceId ->
                    viewModel.pelrovoRepository.logSettingsOverlay(
                        applianceId = applianceId,
                        overlayType = OptimiserSettingsOverlay.RECIPE_OPTIMISER_IMP_SETTINGS_MULTI_STEP_OV,
                        optimisationMode = selection.mode.name,
                        targetCook = selection.label,
                        url = viewModel.recipeOptimizerUrl
                    )
                }
                // Assigned directly instead of copied from the current state, so the progress
                // flags end up as buildSettingsState sets them.
                val newSettingsState = viewModel.buildSettingsState(viewModel.applianceId, selection, calneTec)
                viewModel.settingsState.value = newSettingsState
            }
        }
    }
}
