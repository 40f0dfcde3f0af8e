package app.appliance.registry

/**
 * The Koin key under which the app's ApplianceRegistry is bound; app.modules.ServiceResolver looks it up
 * (index 5). No caller in the tree uses a member of it, so it declares none: the
 * bound implementation brings its own. It is also handed on
 * as it is by app.fridge.control.ApplianceSettingsSync (to RegisterApplianceEffect).
 */
interface ApplianceRegistry
