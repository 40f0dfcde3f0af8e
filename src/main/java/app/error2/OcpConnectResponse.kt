package app.error2

/** The name the provisioning flows give [OCPConnectResponse] (same class, Ocp spelled as in the other Ocp* files). */
typealias OcpConnectResponse = OCPConnectResponse
