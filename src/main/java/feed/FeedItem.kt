package feed

/** A feed item: its id, title, content type, link and the in-app route it opens, where it has one. */
data class FeedItem(
    val id: String,
    val title: String,
    val contentType: String,
    val url: String,
    val route: String? = null,
)
