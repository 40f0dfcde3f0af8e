package feeditems

/**
 * A feed item as a feed row is drawn for it (caldatia.FeedItemComposables.FeedItemRow): seen only
 * in casts (CYCLE.md ruling 5), no members.
 */
open class FeedItem
