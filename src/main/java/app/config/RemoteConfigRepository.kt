package app.config

/**
 * The Koin key under which the app's RemoteConfigRepository is bound; app.modules.ServiceResolver looks it up
 * (index 1). No caller in the tree uses a member of it, so it declares none: the
 * bound implementation brings its own.
 */
interface RemoteConfigRepository
