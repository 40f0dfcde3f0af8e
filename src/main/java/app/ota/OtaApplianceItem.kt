package app.ota

/**
 * A stored appliance whose firmware update after registration the app follows: the same
 * operation (resolveUpdateState / updateState) as the provisioning appliances.
 */
typealias OtaApplianceItem = app.provisioning.appliance.ApplianceItem
