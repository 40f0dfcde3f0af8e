package screens

/** The connection error screen, under the name the provisioning contract gives it. */
typealias ConnectionErrorScreen = app.setup.ConnectionErrorScreen
