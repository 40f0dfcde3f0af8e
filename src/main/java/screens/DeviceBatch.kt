package screens

/** The turn-on screen, under the name the provisioning contract gives it. */
typealias DeviceBatch = app.setup.TurnOnScreen
