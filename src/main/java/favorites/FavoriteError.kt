package favorites

/**
 * Plain holder for an error message and cause; both may be null.
 */
data class FavoriteError(
    val message: String?,
    val cause: Throwable?
)
