/*
 * Applies the optimised recipe to the appliance as a suspend step that runs when the view model's
 * Apply action is launched. It raises the progress flag and fetches the recipe from the optimiser.
 * On failure it clears progress itself and shows the save error. On success it logs the apply
 * event and hands off to handleApplyResult, which clears progress after applying.
 */
package app.dispatch7

import appliance.cooking.ui.OptimiserSettingsOverlay
import optimiser.OptimiseFailure
import optimiser.OptimiseSuccess

/**
 * Fetch the optimised recipe, log the apply event and apply its settings to the
 * appliance.
 */
suspend fun applyOptimisationSettings(viewModel: OptimizedRecipeViewModel) {
    // Without an appliance id nothing is fetched and the progress flag is left untouched.
    if (viewModel.applianceId == null) return
    viewModel.recipeState.value = OptimizedRecipeViewState.withApplyProgress(viewModel.recipeState.value, true)
    val result = viewModel.applianceRepository.api.fetchOptimiser(
        viewModel.applianceId,
        viewModel.recipeOptimizerUrl
    )
    when (result) {
        is OptimiseFailure -> {
            viewModel.recipeState.value = OptimizedRecipeViewState.withApplyProgress(viewModel.recipeState.value, false)
            viewModel.showSaveError()
        }
        is OptimiseSuccess -> {
            val layoutRecipe = result.recipe
            viewModel.applianceId?.let { applianceId ->
                viewModel.recipeSource.logSettingsEvent(
                    applianceId,
                    OptimiserSettingsOverlay.RECIPE_OPTIMISER_OPTIM_SETTINGS_APPLY_OV,
                    layoutRecipe.mode.name
                )
            }
            viewModel.handleApplyResult(viewModel.applianceId, layoutRecipe)
        }
    }
}
