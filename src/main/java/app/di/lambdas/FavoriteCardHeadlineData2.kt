package app.di.lambdas

/**
 * A favorite card's headline in the shape app.navigation.ApplianceLambda's recently used dishes
 * build ([FavoriteCardHeadlineData] has a slot text instead): the [headLine],
 * the most lines it takes ([maxLines]), its content description and the [subHeadline] under it.
 */
data class FavoriteCardHeadlineData2(
    val headLine: String?,
    val maxLines: Int,
    val headLineContentDescription: String? = null,
    val subHeadline: String? = null
)
