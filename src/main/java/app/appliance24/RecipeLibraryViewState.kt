package app.appliance24

import state.ViewState

/**
 * View state for the recipe library; progress and items are hashed in that fixed order, progress
 * first.
 */
data class RecipeLibraryViewState(
        val recipeLibraryItems: List<RecipeLibraryItemViewState> = listOf(),
        val progress: Boolean = false
) : ViewState {

    // progress is hashed and printed before the items
    override fun hashCode(): Int = progress.hashCode() * 31 + recipeLibraryItems.hashCode()

    override fun toString(): String =
            "RecipeLibraryViewState(progress=$progress, recipeLibraryItems=$recipeLibraryItems)"

    /** The library's recipes, under the name the recipe click collector reads them by. */
    val recipes: List<RecipeLibraryItemViewState> get() = recipeLibraryItems
}
