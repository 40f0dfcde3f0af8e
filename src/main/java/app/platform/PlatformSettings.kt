package app.platform

/**
 * The platform facts that the setup repository (app.appliance31.ApplianceRepository) reads through
 * its first lookup; app.connectivity2.AppContext is the one that Koin holds.
 */
interface PlatformSettings
