package app.sync

/**
 * The Koin key under which the app's SyncManager is bound; app.provisioning3.DependencyProvider looks it up by type
 * (index 27); app.di.ModuleLambda binds it. No caller in the tree reads a member of it, so it declares none: the bound
 * implementation brings its own.
 */
interface SyncManager
