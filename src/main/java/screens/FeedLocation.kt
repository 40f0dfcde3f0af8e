package screens

/** The local network permission denied screen, under the name the permission repository (RemoteStartHandler) gives it. */
typealias FeedLocation = app.setup.LocalNetworkDeniedState
