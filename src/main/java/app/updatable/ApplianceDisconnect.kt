package app.updatable

/** An appliance kept in the stored provisioning state (the "updatable appliance" the log names). */
typealias ApplianceDisconnect = app.appliance.item.ApplianceItem
