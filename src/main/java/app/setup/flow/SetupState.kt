package app.setup.flow

/** The provisioning state, as the setup flow steps name it (see [app.setup2.ApplianceState]). */
typealias SetupState = app.setup2.ApplianceState
