package app.devices

/**
 * The Koin key under which the app's DeviceRegistry is bound. No caller in the tree reads a member of it, so it
 * declares none: the bound implementation brings its own.
 */
interface DeviceRegistry
