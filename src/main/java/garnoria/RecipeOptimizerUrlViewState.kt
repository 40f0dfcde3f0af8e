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
    /** The intro's texts while the intro shows; null once it is closed. */
    val introLabels: List<String>? = null,
    /** Whether the URL input overlay shows over the screen. */
    val showUrlInputOverlay: Boolean = false,
)
