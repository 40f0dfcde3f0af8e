package app.connectivity2

/**
 * The Koin key under which the app's NetworkStateProvider is bound; app.provisioning3.DependencyProvider looks it up by type
 * (index 6). No caller in the tree reads a member of it, so it declares none: the bound
 * implementation brings its own.
 */
interface NetworkStateProvider
