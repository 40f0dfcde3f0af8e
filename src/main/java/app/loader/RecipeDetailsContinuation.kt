/*
 * Emits one recipe from the repository's in-memory map, with its steps' checked flags set from the
 * stored step ids, or a failure if the recipe is absent.
 */
package app.loader

import app.checkout.models.CommandError
import app.support.Failure
import app.support.RepoResult
import app.support.Success
import kotlinx.coroutines.flow.FlowCollector

public class RecipeDetailsContinuation(
    private val key: String,
    private val recipeId: String,
    private val repo: RecipeRepository
) {
    public suspend fun collect(collector: FlowCollector<RepoResult<appliance.oven.Recipe>>) {
        // A missing key and a missing recipe id both give null here, and either ends in a single
        // Failure emission.
        val recipe = repo.recipesByKey[key]?.find { it.recipeId == recipeId }
        if (recipe == null) {
            collector.emit(Failure(CommandError.RECIPE.toError("getRecipeDetails failed")))
            return
        }
        val stepIds = repo.store.getRecipe(key, recipeId)?.stepIds
        val stepsResult = if (stepIds != null) {
            Success(stepIds)
        } else {
            Failure(CommandError.RECIPE.toError("getRecipeSteps no cache data"))
        }
        var result = recipe
        when (stepsResult) {
            is Success -> {
                // For example, stored ids converting to [2] mark only the step with stepId 2 as
                // checked, and every other step as unchecked.
                val checked = stepsResult.data.map { it.toInt() }
                result = result.copy(
                    steps = result.steps.map { step ->
                        step.copy(isChecked = checked.contains(step.stepId))
                    }
                )
            }
            is Failure -> {}
        }
        // When no step ids are cached, the recipe is still emitted as a Success with its steps
        // unchanged.
        collector.emit(Success(result))
    }
}
