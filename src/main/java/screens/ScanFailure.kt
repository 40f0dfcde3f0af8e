package screens

/** The product code help screen, under the name the scan repository (RemoteStartHandler) gives it. */
typealias ScanFailure = app.setup.QrHelpScreen
