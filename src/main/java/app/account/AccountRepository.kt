package app.account

/**
 * The Koin key under which the app's AccountRepository is bound; app.provisioning3.DependencyProvider looks it up by type
 * (index 19), for app.deeplink.AccountLinkType; app.di.ModuleLambda binds it. No caller in the tree reads a member of it, so it declares none: the bound
 * implementation brings its own.
 */
interface AccountRepository
