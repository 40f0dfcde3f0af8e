package app.error2

/** The name the provisioning flows give [OCPWifiScanResponse] (same class, Ocp spelled as in the other Ocp* files). */
typealias OcpWifiScanResponse = OCPWifiScanResponse
