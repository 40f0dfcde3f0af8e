package garnoria

/**
 * UI state of the recipe optimiser URL input screen.
 */
public data class RecipeOptimizerUrlViewState(
    val progress: Boolean,
    val error: Boolean,
    val errorTitle: String,
    val errorBody: String,
    val errorHasButton: Boolean,
    val isValidUrl: Boolean,
    val urlInput: String,
    val showIntro: Boolean,
)
