package app.connectivity2

/**
 * The Koin key under which the app's ConnectionSettings is bound; app.modules.ServiceResolver looks it up
 * (index 25). No caller in the tree uses a member of it, so it declares none: the
 * bound implementation brings its own.
 */
interface ConnectionSettings
