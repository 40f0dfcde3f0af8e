package app.recipes3

import app.cooking.cache.RecipeInProgressState
import app.wellbeing.reducer.CareStoreEffect

/**
 * Effect carrying the recipe in progress that was found.
 */
internal data class RecipeInProgressFound(
    val recipeInProgress: RecipeInProgressState,
) : CareStoreEffect
