package screens

/** The Wi-Fi denied screen, under the name the provisioning contract gives it. */
typealias ConfigState = app.setup.WifiDeniedScreen
