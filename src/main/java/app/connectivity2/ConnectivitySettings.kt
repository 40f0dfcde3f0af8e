package app.connectivity2

/**
 * The Koin key under which the app's ConnectivitySettings is bound; app.provisioning3.DependencyProvider looks it up by type
 * (index 9), for app.integrity.AllJoynEnrollmentState. No caller in the tree reads a member of it, so it declares none: the bound
 * implementation brings its own.
 */
interface ConnectivitySettings
