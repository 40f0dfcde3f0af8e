package app.feed12

/**
 * When useResourceIdAsText is true, resourceId is meant to supply the shown text instead of text.
 */
data class FeedExtendedContentListItem(
    val useResourceIdAsText: Boolean,
    val resourceId: String,
    val text: String
)
