/*
 * Builds the screen state from the optimiser result, and is launched once from the view model's
 * init. It raises progress and fetches the optimised recipe. On success it reads the appliance's
 * CalneTec data and logs a screen event and a settings event. It then fetches the saved recipe to
 * decide multi-step and loads the difference texts. Finally it replaces the whole state through
 * buildViewState, which also resets applyProgress to false.
 */
package app.dispatch7

import appliance.cooking.ui.OptimiserSettingsOverlay
import appliance.cooking.ui.OptimiserStateOverlay
import optimiser.OptimiseFailure
import optimiser.OptimiseSuccess

/**
 * Load the optimised recipe and build the recipe view state. Load will execute when the
 * view model is initialised.
 */
suspend fun loadOptimisationResult(owner: OptimizedRecipeViewModel) {
    val vm = owner
    // With no appliance id the initial empty state is kept.
    if (vm.applianceId == null) return
    vm.recipeState.value = OptimizedRecipeViewState.withApplyProgress(vm.recipeState.value, true)
    val result = vm.applianceRepository.api.fetchOptimiser(vm.applianceId, vm.recipeOptimizerUrl)
    when (result) {
        is OptimiseFailure -> {
            vm.showSaveError()
            vm.recipeState.value = OptimizedRecipeViewState.withApplyProgress(vm.recipeState.value, false)
        }
        is OptimiseSuccess -> {
            // If dataOrNull() yields null, cavity stays null and is passed on unchanged to
            // buildViewState.
            val cavity = vm.differenceService.fetchAppliance(vm.applianceId).dataOrNull()?.calneTec
            vm.applianceId?.let { applianceId ->
                vm.recipeSource.logScreenEvent(
                    applianceId,
                    OptimiserStateOverlay.RECIPE_OPTIMISER_OPTIM_SETTINGS_OV
                )
            }
            val recipe = result.recipe
            vm.applianceId?.let { applianceId ->
                vm.recipeSource.logSettingsEvent(
                    applianceId,
                    OptimiserSettingsOverlay.RECIPE_OPTIMISER_OPTIM_SETTINGS_MULTI_STEP_OV,
                    recipe.mode.name,
                    recipe.steps,
                    vm.recipeOptimizerUrl
                )
            }
            val savedRecipe = vm.recipeRepository.api.fetchRecipe(vm.applianceId, vm.recipeOptimizerUrl) as? OptimiseSuccess
            // Multi-step needs a successful saved-recipe fetch with more than one step: two steps
            // give true, while one step or a failed fetch give false.
            val multiStep = savedRecipe != null && savedRecipe.recipe.steps.size > 1
            val baseDifferences = vm.cavityRepository.getDifferenceTexts(vm.applianceId, vm.recipeOptimizerUrl)
            vm.recipeState.value = vm.buildViewState(
                vm.applianceId,
                multiStep,
                result.recipe,
                baseDifferences,
                cavity
            )
        }
    }
}
