package screens

/** The product code info screen, under the name the scan repository (RemoteStartHandler) gives it. */
typealias ScanOutcome = app.setup.QrInfoScreen
