package app.feed12

/**
 * A feed card's extended description in the shape that the feed entry builder gives it
 * (app/ui11/FeedHelpers.kt): a [summary], its [sections] and a [body] text.
 */
data class ExtendedDescription2(
    val summary: String = "",
    val sections: List<FeedExtendedContentListItem> = emptyList(),
    val body: String = "",
)
