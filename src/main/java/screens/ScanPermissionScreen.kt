package screens

/** The product code error screen, under the name the scan repository (RemoteStartHandler) gives it. */
typealias ScanPermissionScreen = app.setup.AuthErrorScreen
