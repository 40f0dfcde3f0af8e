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
) {
    /** The form the feed cards build it in: an [intro] text over the rows of [items]. */
    constructor(items: List<FeedExtendedContentListItem>, intro: String) : this(headerText = intro, orderedContentList = items)

    /** The form the care cards build it in: the table rows of [contentListItem] and the [body] text. */
    constructor(
        headerText: String = "",
        orderedContentList: List<OrderedContentItem> = emptyList(),
        contentListItem: List<FeedContentListItem> = emptyList(),
        body: String,
        unused: Unit = Unit,
    ) : this(headerText, orderedContentList, contentListItem, null, body)
}
