package screens

/** The state of the screen shown when the chosen Wi-Fi cannot be joined, under the name the provisioning contract gives it. */
typealias GenericErrorState = app.setup.screens.SelectedWifiCantConnect
