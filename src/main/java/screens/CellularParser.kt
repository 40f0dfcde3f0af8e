package screens

/** The product code scan screen, under the name the setup repository (RemoteStartHandler) gives it. */
typealias CellularParser = app.setup.ScanScreen
