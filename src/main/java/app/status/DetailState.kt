package app.status

/** The state of a detail screen: whether it loads and whether loading failed. */
data class DetailState(
    val isLoading: Boolean = false,
    val isError: Boolean = false,
)
