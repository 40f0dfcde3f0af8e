package screens

/** The Wi-Fi assist error screen, under the name the network setup screens (RemoteStartHandler) give it. */
typealias PhoneNumberRouter = app.setup.screens.WifiAssistErrorState
