package app.error2

/** The name the scan response's serializer gives [WifiNetwork] (a scanned network). */
typealias OcpWifiNetwork = WifiNetwork
