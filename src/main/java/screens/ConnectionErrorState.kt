package screens

/** The state of the screen shown when the appliance cannot connect to the Wi-Fi, under the name the provisioning contract gives it. */
typealias ConnectionErrorState = app.setup.screens.CantConnectWifiState
