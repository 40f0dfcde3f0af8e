package app.di.lambdas

/**
 * slotText defaults to empty; a null content description makes callers fall back to their own
 * text.
 */
data class FavoriteCardHeadlineData(
    val headLine: String,
    val slotText: String = "",
    val headLineContentDescription: String? = null
) {
    /**
     * The headline in the compiled default-argument form that Java callers use: each set bit of
     * [defaults] (2: slotText, 4: headLineContentDescription) takes that field's default instead.
     */
    constructor(headLine: String, defaults: Int, slotText: String?, headLineContentDescription: String?) : this(
        headLine,
        if (defaults and 2 != 0) "" else slotText ?: "",
        if (defaults and 4 != 0) null else headLineContentDescription,
    )
}
