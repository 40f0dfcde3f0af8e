package app.logging

/**
 * The Koin key under which the app's EventLogger is bound; app.provisioning3.DependencyProvider looks it up by type
 * (index 21 to 23 and its default). No caller in the tree reads a member of it, so it declares none: the bound
 * implementation brings its own.
 */
interface EventLogger
