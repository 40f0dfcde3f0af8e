/*
 * Toggles a recipe step's checkbox. It first updates session UI state for the step and its
 * ingredients, then persists the checked-step list in the oven client's recipe cache, and finally
 * emits the checkbox event. State updates happen before the cache write, so the UI shows the
 * toggle even when persistence fails. A failed write is only reported as a message, and the event
 * is emitted either way.
 */
package app.appliance24

import app.cooking.cache.RecipeCheckedStepCache
import app.checkout.models.CommandError
import app.support.FailureOutcome
import app.support.ProbeResultSuccess
import app.support.Suspendable
import app.hood.ui.ActionLambda2 as ActionLambda
import appliance.cooking.ui.CookingEntryEvent

internal class ToggleRecipeStepHandler(
    private val viewModel: CookingSession,
    private val stepIndex: Int,
    private val isChecked: Boolean
) {
    suspend operator fun invoke() {
        viewModel.updateState(StepStateReducer(stepIndex, isChecked, 1))
        
        val stepIngredients = viewModel.findIngredients(stepId = stepIndex)
        viewModel.updateState(ActionLambda(stepIngredients, isChecked, 5))
        
        var finalResult: Suspendable = ProbeResultSuccess
        val applianceId = viewModel.applianceId
        
        val cachedRecipe = viewModel.ovenClient.cache.getRecipe(
            applianceId = applianceId,
            recipeId = viewModel.recipeId
        )
        
        val currentCheckedSteps = cachedRecipe?.stepIds
        
        if (isChecked) {
            val updatedSteps = if (currentCheckedSteps != null) {
                // Copies the cached ids and appends this step without checking for it, so an id
                // already present is added again: cached [1,3] with step 3 checked gives [1,3,3].
                val mutableSteps = ArrayList<Int>(currentCheckedSteps as Collection<Int>)
                mutableSteps.add(stepIndex)
                RecipeCheckedStepCache(stepIds = mutableSteps)
            } else {
                // With no cache entry yet, the list starts with this step alone.
                RecipeCheckedStepCache(stepIds = listOf(stepIndex))
            }
            
            if (!viewModel.ovenClient.cache.putRecipeCheckedSteps(
                    applianceId,
                    viewModel.recipeId,
                    updatedSteps
                )) {
                finalResult = FailureOutcome(
                    error = CommandError.RECIPE.create("setRecipeCheckedStep failed")
                )
            }
        } else {
            // Filtering drops every occurrence of the step: cached [1,3,3] with step 3 unchecked
            // gives [1]. With nothing cached, null is passed to the write.
            val updatedSteps = currentCheckedSteps?.let {
                RecipeCheckedStepCache(
                    stepIds = it.filter { id -> id != stepIndex }
                )
            }
            
            if (!viewModel.ovenClient.cache.putRecipeCheckedSteps(
                    applianceId,
                    viewModel.recipeId,
                    updatedSteps
                )) {
                finalResult = FailureOutcome(
                    error = CommandError.RECIPE.create("removeRecipeCheckedStep failed")
                )
            }
        }
        
        // Only the message is surfaced; the earlier state updates are not rolled back.
        if (finalResult is FailureOutcome) {
            CookingSession.reportMessage(viewModel, (finalResult as FailureOutcome).error.message)
        }
        
        viewModel.emit(
            eventType = CookingEntryEvent.STEP_CHECKBOX,
            stepIndex = stepIndex
        )
    }
}
