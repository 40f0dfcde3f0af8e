package app.feed12

/**
 * The Koin key under which the app's FeedItemRepository is bound; app.modules.ServiceResolver looks it up
 * (index 21). No caller in the tree uses a member of it, so it declares none: the
 * bound implementation brings its own.
 */
interface FeedItemRepository
