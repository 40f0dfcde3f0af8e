package screens

/** The pairing confirmation screen, under the name the pairing screens (RemoteStartHandler) give it. */
typealias PairingSuccess = app.setup.ConfirmPairingScreen
