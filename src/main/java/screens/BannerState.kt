package screens

/** The home network picker screen, under the name the home network source (RemoteStartHandler) gives it. */
typealias BannerState = app.setup.screens.HomeWifiScreen
