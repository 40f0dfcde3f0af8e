package recipes

import app.flow8.RecipeOptimizerApi
import app.recipesummary.RecipeSummary
import app.recipesummary.SummaryFailure
import app.recipesummary.SummaryResult
import app.recipesummary.SummarySuccess
import recipe.OptimiseError
import recipe.OptimiseOutcome
import recipe.OptimiseResult
import repository.OvenRepository

/**
 * The recipe optimizer's settings of one recipe for one oven: the recipe as written
 * ([RecipeOptimizerApi.fetchRecipe]) and as optimized for the oven ([OvenRepository.fetchOptimiser]).
 * A recipe is named by its page ([recipeId] is the page's address that the optimizer reads).
 */
class RecipeOptimizer(
    private val api: RecipeOptimizerApi,
    private val oven: OvenRepository,
) {
    /** The recipe's own settings for the oven [applianceId]. */
    suspend fun getRecipeSettings(applianceId: String, recipeId: String): SummaryResult =
        summaryOf(api.fetchRecipe(applianceId, recipeId))

    /** The recipe's settings as optimized for the oven [applianceId]. */
    suspend fun getOptimizedSettings(applianceId: String, recipeId: String): SummaryResult =
        summaryOf(oven.fetchOptimiser(applianceId, recipeId))

    private fun summaryOf(outcome: OptimiseOutcome): SummaryResult = when (outcome) {
        is OptimiseResult -> SummarySuccess(RecipeSummary.of(outcome.recipe))
        is OptimiseError -> SummaryFailure(outcome.message)
    }
}
