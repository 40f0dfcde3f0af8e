/*
 * Serializable pair of a recipe id and an integer step id.
 */
package app.cooking.cache

import kotlinx.serialization.Serializable

@Serializable
data class RecipeStepProgramStarted(
    val recipeId: String,
    val stepId: Int
)
