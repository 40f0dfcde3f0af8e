package app.error2

/** The name the provisioning flows give [OCPGetInfoRequest] (same class, Ocp spelled as in the other Ocp* files). */
typealias OcpGetInfoRequest = OCPGetInfoRequest
