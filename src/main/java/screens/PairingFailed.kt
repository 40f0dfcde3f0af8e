package screens

/** The failed pairing screen, under the name the pairing screens (RemoteStartHandler) give it. */
typealias PairingFailed = app.setup.UarFalseState
