package screens

/** The pairing screen that waits for no interaction, under the name the pairing screens (RemoteStartHandler) give it. */
typealias PairingScreen = app.setup.NoInteractionScreen
