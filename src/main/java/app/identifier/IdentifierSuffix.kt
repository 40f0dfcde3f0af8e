package app.identifier

/** The suffix of a stored provisioning appliance's key, by kind: [app.appliance.id.ApplianceIdSuffix]. */
typealias IdentifierSuffix = app.appliance.id.ApplianceIdSuffix
