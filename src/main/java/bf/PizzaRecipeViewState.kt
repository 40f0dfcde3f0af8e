/*
 * Holds the display text and thumbnail token for one pizza recipe.
 */
package bf

data class PizzaRecipeViewState(
    val id: String,
    val title: String,
    val servings: String,
    val durations: String,
    val thumbnailToken: String,
    val contentDescription: String
)
