package app.home

/**
 * The Koin key under which the app's HomeStateStore is bound; app.provisioning3.DependencyProvider looks it up by type
 * (index 17). No caller in the tree reads a member of it, so it declares none: the bound
 * implementation brings its own.
 */
interface HomeStateStore
