package screens

/** The state of the wrong Wi-Fi password screen, under the name the provisioning contract gives it. */
typealias RouterErrorState = app.setup.WrongWifiPasswordState
