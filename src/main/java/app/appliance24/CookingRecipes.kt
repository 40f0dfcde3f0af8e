package app.appliance24

import app.loader.RecipeRepository
import app.support.Failure
import app.support.OneError
import app.support.Success
import app.support.ValueSupplier
import appliance.oven.Recipe
import kotlinx.coroutines.flow.map

/** The recipes of a cooking session, read through the recipe repository ([repository]). */
class CookingRecipes(val repository: RecipeFetcher) {

    /**
     * The session's oven as it changes: a Success with its state, or a Failure with the load
     * error (read through the oven controller the app's Koin graph holds).
     */
    fun getAppliance(applianceId: String): kotlinx.coroutines.flow.Flow<ValueSupplier<appliance.oven.OvenStatus>> =
        org.koin.core.context.GlobalContext.get().get<app.loader.OvenController>()
            .observeOven(applianceId, false)
            .map { result ->
                when (result) {
                    is outcome.Outcome.Success -> Success<appliance.oven.OvenStatus>(result.value)
                    is outcome.Outcome.Failure -> Failure<appliance.oven.OvenStatus>(result.error)
                }
            }
}

/** The recipe repository of a cooking session ([repository]). */
class RecipeClient(val repository: RecipeRepository)

/** Looks recipes up in the recipe repository's list of an appliance. */
class RecipeFetcher(private val recipes: RecipeRepository) {

    /** The recipe [recipeId] of appliance [applianceId]: a Success with it, or a Failure when it is unknown. */
    suspend fun fetchRecipe(applianceId: String, recipeId: String): ValueSupplier<Recipe?> =
        when (val result = recipes.getRecipes(applianceId)) {
            is Success<*> -> (result.data as List<*>).filterIsInstance<Recipe>()
                .firstOrNull { it.recipeId == recipeId }
                ?.let { Success<Recipe?>(it) }
                ?: Failure(OneError("NOT_FOUND", "fetchRecipe failed: no recipe $recipeId"))
            is Failure<*> -> Failure(result.error)
            else -> Failure(OneError("UNKNOWN", "fetchRecipe failed"))
        }
}

/**
 * Whether the recipe is one for the oven's professional cooking mode; no recipe data names it, so
 * no recipe is (placeholder).
 */
val Recipe.isProfCook: Boolean get() = false
