package screens

/** The state of a provisioning screen, under the name the provisioning contract gives it. */
typealias ConnectivityState = app.setup.ScreenState
