package emptystate

/**
 * What an empty list shows ([mapviews.EmptyStates]): a progress indicator while [isLoading], else an
 * optional icon ([iconRes]), [title], [message] and a button ([buttonText]) that runs
 * [onButtonClick].
 */
data class EmptyStateConfig(
    val isLoading: Boolean = false,
    val title: String? = null,
    val message: String? = null,
    val buttonText: String? = null,
    val iconRes: Int? = null,
    val onButtonClick: (() -> Any?)? = null,
)
