package app.recipes3

import Nq.RecipeInProgressState
import E8.CareStoreEffect

/**
 * Effect carrying the recipe in progress that was found.
 */
internal data class RecipeInProgressFound(
    val recipeInProgress: RecipeInProgressState,
) : CareStoreEffect
