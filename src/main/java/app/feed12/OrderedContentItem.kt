package app.feed12

/**
 * One numbered entry of a feed item's extended description (seen only as the list type).
 */
class OrderedContentItem
