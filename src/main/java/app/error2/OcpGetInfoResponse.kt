package app.error2

/** The name the provisioning flows give [OCPGetInfoResponse] (same class, Ocp spelled as in the other Ocp* files). */
typealias OcpGetInfoResponse = OCPGetInfoResponse
