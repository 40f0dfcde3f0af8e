package app.feed.model

/**
 * One row of a feed list (beside the card data [FeedItem]): its [key], its
 * title, what it shows before the title ([IconLeading], [CustomLeading] or nothing) and where a tap
 * leads ([route] in the app, else the [url]).
 */
data class FeedItem2(
    val key: String,
    @get:JvmName("titleValue") val title: String,
    val leading: Any? = null,
    val route: String? = null,
    val url: String? = null,
) {
    fun key(): String = key

    fun getTitle(): String = title

    fun leading(): Any? = leading
}
