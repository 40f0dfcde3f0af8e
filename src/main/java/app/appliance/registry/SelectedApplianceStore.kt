package app.appliance.registry

/**
 * The Koin key under which the app's SelectedApplianceStore is bound; app.modules.ServiceResolver looks it up
 * (index 7). No caller in the tree uses a member of it, so it declares none: the
 * bound implementation brings its own.
 */
interface SelectedApplianceStore
