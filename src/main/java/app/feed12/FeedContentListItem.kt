package app.feed12

/**
 * One list entry of a feed item's extended description (seen only as the list type).
 */
open class FeedContentListItem
