package app.map

/**
 * The Koin key under which the app's MapSettingsStore is bound; app.modules.ServiceResolver looks it up
 * (index 26). No caller in the tree uses a member of it, so it declares none: the
 * bound implementation brings its own.
 */
interface MapSettingsStore
