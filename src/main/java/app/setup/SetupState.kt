package app.setup

/** The provisioning state, as the setup screens name it (see [app.setup2.ApplianceState]). */
typealias SetupState = app.setup2.ApplianceState
