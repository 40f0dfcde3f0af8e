package app.feed

/**
 * The Koin key under which the app's FeedSettingsStore is bound; app.modules.ServiceResolver looks it up
 * (index 23). No caller in the tree uses a member of it, so it declares none: the
 * bound implementation brings its own.
 */
interface FeedSettingsStore
