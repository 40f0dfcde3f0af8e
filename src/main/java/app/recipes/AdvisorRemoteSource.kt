package app.recipes

import app.appliance24.RecipeFetcher
import app.loader.RecipeRepository
import app.support.Success
import appliance.oven.Recipe
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Loads one recipe of an appliance ([invoke]: the recipe, or an error when it cannot be found), read
 * through the recipe repository ([recipeRepository]).
 */
class AdvisorRemoteSource(private val recipeRepository: RecipeRepository) {
    operator fun invoke(applianceId: String, recipeId: String): Flow<Recipe> = flow {
        val result = RecipeFetcher(recipeRepository).fetchRecipe(applianceId, recipeId)
        val recipe = (result as? Success<Recipe?>)?.data
            ?: throw IllegalStateException("fetchRecipe failed: no recipe $recipeId")
        emit(recipe)
    }
}
