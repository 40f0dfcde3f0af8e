/*
 * Asks the remote data source to optimise a recipe for the view model's appliance and, on success,
 * sets a navigation event for the optimised recipe route. First optimizeProgress is raised and
 * hasError cleared, then optimizeSettings is called and a waiting overlay is logged. The result
 * then either sets navigation or marks an error and logs an error overlay. Whatever the result,
 * optimizeProgress is cleared at the end.
 */
package app.navigation15

import app.navigation15.RecipeOptimizerViewModel2 as RecipeOptimizerViewModel
import optimizer.OptimizerFailure
import optimizer.OptimizerSuccess
import appliance.cooking.ui.OptimiserStateOverlay
import app.ui11.BooleanConverter

class WaitOptimisedCoroutine(private val viewModel: RecipeOptimizerViewModel) {
    suspend fun run() {
        if (viewModel.applianceId == null) return
        val initialState = viewModel.getSettingsState()
        // hasError is reset so that an error from an earlier attempt does not carry into this one.
        viewModel.settingsState.value = initialState.copy(
            optimizeProgress = true,
            hasError = false
        )
        RecipeOptimizerViewModel.optimizeSettings(viewModel)
        viewModel.applianceId?.let { applianceId ->
            viewModel.pelrovoRepository.logStateOverlay(
                applianceId = applianceId,
                overlayType = OptimiserStateOverlay.RECIPE_OPTIMISER_WAITING_OPTIMISED_OV
            )
        }

        when (val result = viewModel.applianceApi.remoteDataSource.optimiseRecipe(viewModel.applianceId, viewModel.recipeOptimizerUrl)) {
            is OptimizerSuccess -> {
                val navState = viewModel.getNavigationState()
                val encodedUrl = BooleanConverter.encodeUrl(viewModel.recipeOptimizerUrl)
                // For example, applianceId A1, encoded URL U and cavityId 2 give
                // optimizedRecipeViewRoute/A1/U/2. The URL passes through encodeUrl before it is
                // placed as one path segment.
                val destination = StringBuilder("optimizedRecipeViewRoute/")
                    .append(viewModel.applianceId)
                    .append("/")
                    .append(encodedUrl)
                    .append("/")
                    .append(viewModel.cavityId)
                    .toString()
                // Replaces the current navigation event with the optimised recipe route
                viewModel.navigationState.value = navState.copy(
                    needsProcessing = true,
                    destination = destination
                )
            }
            is OptimizerFailure -> {
                val errorState = viewModel.getSettingsState()
                viewModel.settingsState.value = errorState.copy(
                    hasError = true
                )
                viewModel.applianceId?.let { applianceId ->
                    viewModel.pelrovoRepository.logStateOverlay(
                        applianceId = applianceId,
                        overlayType = OptimiserStateOverlay.RECIPE_OPTIMISER_ERROR_OPTIMISED_OV
                    )
                }
            }
        }
        // Read again so that hasError, if the failure branch set it, is kept when optimizeProgress
        // is cleared.
        val finalState = viewModel.getSettingsState()
        viewModel.settingsState.value = finalState.copy(
            optimizeProgress = false
        )
    }
}
