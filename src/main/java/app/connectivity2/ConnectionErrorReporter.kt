package app.connectivity2

/**
 * The Koin key under which the app's ConnectionErrorReporter is bound; app.provisioning3.DependencyProvider looks it up by type
 * (index 7). No caller in the tree reads a member of it, so it declares none: the bound
 * implementation brings its own.
 */
interface ConnectionErrorReporter
