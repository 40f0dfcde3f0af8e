package screens

/** The Wi-Fi settings guidance screen, under the name the home network source (RemoteStartHandler) gives it. */
typealias NetworkHint = app.setup.screens.WrongNetworkScreen
