package screens

/** The product code error screen with manual entry, under the name the scan repository (RemoteStartHandler) gives it. */
typealias ScanInstructions = app.setup.ManualAuthErrorScreen
