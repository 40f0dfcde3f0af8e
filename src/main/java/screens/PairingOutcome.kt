package screens

/** The message dialog of the pairing outcome, under the name the provisioning contract gives it. */
typealias PairingOutcome = app.setup.MessageDialogContent
