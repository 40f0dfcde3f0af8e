package app.profile

/**
 * The Koin key under which the app's ProfileRepository is bound; app.provisioning3.DependencyProvider looks it up by type
 * (index 11), for app.integrity.IntegrityService. No caller in the tree reads a member of it, so it declares none: the bound
 * implementation brings its own.
 */
interface ProfileRepository
