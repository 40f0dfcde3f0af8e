package app.setup2

/** The setup flows take the provisioning state under this name; it is the same state. */
typealias SetupState = ApplianceState
