package screens

/** The discontinued appliance dialog of an error, under the name the network setup screens (RemoteStartHandler) give it. */
typealias ConnectionErrorScreen = app.setup.screens.DiscontinuedState
