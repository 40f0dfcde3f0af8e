package app.provisioning.model

/**
 * An appliance kept in the stored provisioning state whose progress the app follows (in a local
 * update, migrated ...): the same thing as [app.appliance.item.ApplianceItem].
 */
typealias Observer = app.appliance.item.ApplianceItem
