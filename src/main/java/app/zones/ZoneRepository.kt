package app.zones

/**
 * The Koin key under which the app's ZoneRepository is bound; app.modules.ServiceResolver looks it up
 * (index 19). No caller in the tree uses a member of it, so it declares none: the
 * bound implementation brings its own.
 */
interface ZoneRepository
