package app.connectivity2

/**
 * The Koin key under which the app's NetworkRequestScheduler is bound; app.provisioning3.DependencyProvider looks it up by type
 * (index 13 and 28). No caller in the tree reads a member of it, so it declares none: the bound
 * implementation brings its own.
 */
interface NetworkRequestScheduler
