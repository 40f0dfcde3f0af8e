package app.cloud.model

/** The suffix of a stored provisioning appliance's key, by kind: [app.appliance.id.ApplianceIdSuffix]. */
typealias ApplianceIdSuffix = app.appliance.id.ApplianceIdSuffix
