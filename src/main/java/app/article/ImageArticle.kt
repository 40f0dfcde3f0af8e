package app.article

/** An article with a header image ([imageUrl], read out as [imageDescription]), a [title] and a [body]. */
data class ImageArticle(
    val imageUrl: String,
    val imageDescription: String?,
    val title: String,
    val body: String,
)
