package screens

/** The naming screen of a connected appliance, under the name the enrollment screens (RemoteStartHandler) give it. */
typealias RenameScreen = app.setup.ConnectedSource
