package app.feed.cards

/**
 * The Koin key under which the app's FeedCardMapper is bound; app.modules.ServiceResolver looks it up
 * (index 24). No caller in the tree uses a member of it, so it declares none: the
 * bound implementation brings its own.
 */
interface FeedCardMapper
