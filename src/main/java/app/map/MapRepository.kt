package app.map

/**
 * The Koin key under which the app's MapRepository is bound; app.modules.ServiceResolver looks it up
 * (indexes 10, 13, 14 and 15). No caller in the tree uses a member of it, so it declares none: the
 * bound implementation brings its own.
 */
interface MapRepository
