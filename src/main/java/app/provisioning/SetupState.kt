package app.provisioning

/** The provisioning state, as the state dispatchers name it (see [app.setup2.ApplianceState]). */
typealias SetupState = app.setup2.ApplianceState
