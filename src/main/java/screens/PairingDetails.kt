package screens

/** The pairing error details screen, under the name the pairing screens (RemoteStartHandler) give it. */
typealias PairingDetails = app.setup.UarErrorState
