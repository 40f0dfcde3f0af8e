package app.di.lambdas

/**
 * slotText defaults to empty; a null content description makes callers fall back to their own
 * text.
 */
data class FavoriteCardHeadlineData(
    val headLine: String,
    val slotText: String = "",
    val headLineContentDescription: String? = null
)
