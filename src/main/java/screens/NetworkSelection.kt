package screens

/** The network selection screen, under the name the home network source (RemoteStartHandler) gives it. */
typealias NetworkSelection = app.setup.screens.NetworkSelectionScreen
