package screens

/** The connection timeout screen, under the name the provisioning contract gives it. */
typealias ActiveSession = app.setup.ConnectionTimeoutScreen
