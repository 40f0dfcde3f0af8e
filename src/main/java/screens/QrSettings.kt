package screens

/** The connection error screen of the QR code flow, under the name the provisioning contract gives it. */
typealias QrSettings = app.setup.ConnectionErrorScreen
