/*
 * Loads the pizza recipes for an appliance type from the repository's cached events.
 */
package app.recipes

import app.loader.RecipeRepository
import app.support.Success
import appliance.oven.Recipe
import kotlinx.coroutines.flow.firstOrNull

internal class RecipeListLoader(
    private val client: RecipeRepository,
) {

    suspend fun loadRecipes(applianceType: String): List<Recipe> {
        // Waits for the first Success emission. If the flow ends without one, or its data is null,
        // an empty list is returned.
        val result = client.getCachedEvents(applianceType).firstOrNull { it is Success<*> }
        return (result as Success<List<Recipe>?>?)?.data?.filter { it.isPizzaRecipe }.orEmpty()
    }
}
