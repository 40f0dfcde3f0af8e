package app.provisioning.entity

/** An appliance as the cloud's appliance repository returns it: the same thing as [L7.ApplianceEntity]. */
typealias ApplianceEntity = L7.ApplianceEntity
