package app.storage

/**
 * The Koin key under which the app's DataStoreProvider is bound; app.provisioning3.DependencyProvider looks it up by type
 * (index 26). No caller in the tree reads a member of it, so it declares none: the bound
 * implementation brings its own.
 */
interface DataStoreProvider
