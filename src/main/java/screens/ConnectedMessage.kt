package screens

/** The screen shown when the chosen Wi-Fi network is not found, under the name the provisioning contract gives it. */
typealias ConnectedMessage = app.setup.SelectedWifiNotFound
