package screens

/** The scan result screen, under the name the setup factory (RemoteStartHandler) gives it. */
typealias ScanResult = app.setup.AdvisorSearchResponse
