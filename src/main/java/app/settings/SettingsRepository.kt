package app.settings

/**
 * The Koin key under which the app's SettingsRepository is bound; app.provisioning3.DependencyProvider looks it up by type
 * (index 25); app.di.ModuleLambda and app.di6.DispatchingLambda bind it. No caller in the tree reads a member of it, so it declares none: the bound
 * implementation brings its own.
 */
interface SettingsRepository
