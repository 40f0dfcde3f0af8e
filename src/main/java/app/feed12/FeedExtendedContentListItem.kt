package app.feed12

/**
 * When useResourceIdAsText is true, resourceId is meant to supply the shown text instead of text.
 */
data class FeedExtendedContentListItem(
    val useResourceIdAsText: Boolean,
    val resourceId: String,
    val text: String
) {
    /**
     * The form the feed cards build their rows in: the row's [icon] (kept as the resource id),
     * its [text] and whether the icon's id stands for the text.
     */
    constructor(icon: String, text: String, useResourceIdAsText: Boolean) : this(useResourceIdAsText, icon, text)
}
