/*
 * Serializable snapshot of a recipe in progress, including its scroll offset.
 */
package app.cooking.cache

import kotlinx.serialization.Serializable

@Serializable
data class RecipeInProgressState(
  val applianceId: String,
  val recipeId: String,
  val ovenCavity: String,
  val isPizzaRecipe: Boolean,
  val scrollOffset: Int
)
