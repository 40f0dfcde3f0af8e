package app.provisioning.update

/**
 * An appliance kept in the stored provisioning state (unregistered, failed to connect, in an
 * update ...): the same thing as [app.appliance.item.ApplianceItem].
 */
typealias UpdatableAppliance = app.appliance.item.ApplianceItem
