package app.home

/**
 * The Koin key under which the app's HomeSyncService is bound; app.provisioning3.DependencyProvider looks it up by type
 * (index 24). No caller in the tree reads a member of it, so it declares none: the bound
 * implementation brings its own.
 */
interface HomeSyncService
