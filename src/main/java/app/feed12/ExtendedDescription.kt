package app.feed12

/**
 * Every field has a default, so an empty description can be built with no arguments.
 */
data class ExtendedDescription(
    val headerText: String = "",
    val orderedContentList: List<OrderedContentItem> = emptyList(),
    val contentListItem: List<FeedContentListItem> = emptyList(),
    val listItemHeaderText: String? = null,
    val bodyContent: String? = null,
    val footerMessage: String = ""
)
