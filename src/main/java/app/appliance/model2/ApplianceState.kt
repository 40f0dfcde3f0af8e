package app.appliance.model2

/** The provisioning state (see [app.setup2.ApplianceState]). */
typealias ApplianceState = app.setup2.ApplianceState
