package app.error2

/** The name the provisioning flows give [OCPWifiScanRequest] (same class, Ocp spelled as in the other Ocp* files). */
typealias OcpWifiScanRequest = OCPWifiScanRequest
