package feeditems

/**
 * A feed item as a feed row is drawn for it (caldatia.FeedItemComposables.FeedItemRow): seen only
 * in casts, no members.
 */
open class FeedItem
