package app.appliance24

/**
 * One recipe of the recipe library: its [id] and the [name] it is listed and reported under.
 */
data class RecipeLibraryItemViewState(
    val id: String = "",
    val name: String = "",
)
