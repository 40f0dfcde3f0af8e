package app.connectivity2

/**
 * The Koin key under which the app's NetworkStatusProvider is bound; app.modules.ServiceResolver looks it up
 * (index 8). No caller in the tree uses a member of it, so it declares none: the
 * bound implementation brings its own.
 */
interface NetworkStatusProvider
