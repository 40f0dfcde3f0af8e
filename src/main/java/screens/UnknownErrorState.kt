package screens

/** The error timeout screen, under the name the network setup screens (RemoteStartHandler) give it. */
typealias UnknownErrorState = app.setup.screens.ErrorTimeoutState
