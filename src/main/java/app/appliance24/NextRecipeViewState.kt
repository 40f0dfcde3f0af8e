/*
 * Holds the next recipe's id, name, introduction, thumbnail URL and preparation list.
 */
package app.appliance24

data class NextRecipeViewState(
        val recipeId: String,
        val name: String,
        val introduction: String,
        val thumbnailUrl: String,
        val preparations: ArrayList<RecipePreparation>
)
