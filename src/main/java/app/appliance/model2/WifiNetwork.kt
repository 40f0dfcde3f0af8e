package app.appliance.model2

/** A Wi-Fi network the appliance found (see [app.error2.WifiNetwork]). */
typealias WifiNetwork = app.error2.WifiNetwork
