package app.error2

/** The name the provisioning flows give [OCPSignRequest] (same class, Ocp spelled as in the other Ocp* files). */
typealias OcpSignRequest = OCPSignRequest
