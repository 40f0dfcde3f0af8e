package app.firmware

/**
 * The Koin key under which the app's FirmwareRepository is bound; app.modules.ServiceResolver looks it up
 * (index 16). No caller in the tree uses a member of it, so it declares none: the
 * bound implementation brings its own. app.di.ModuleLambda binds it
 * as a single.
 */
interface FirmwareRepository
