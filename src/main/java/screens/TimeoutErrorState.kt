package screens

/** The state of the connection timeout screen, under the name the provisioning contract gives it. */
typealias TimeoutErrorState = app.setup.screens.ConnectionTimeoutState
