package app.error2

/** The name the provisioning flows give [OCPConnectRequest] (same class, Ocp spelled as in the other Ocp* files). */
typealias OcpConnectRequest = OCPConnectRequest
